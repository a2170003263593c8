/*
 * Declares the real-time room service contract: user and app info queries, room lifecycle
 * callbacks, room records and membership. Callback handlers such as activeRoom and dismissRoom
 * take a TRTCEventInfo and return nothing, while dealRoomEvent and dealVideoPush take raw body
 * strings and return a String.
 */
package com.alravio.product.api.service.trtc;

import com.entity.response.Result;
import com.alravio.product.api.service.trtc.req.TRTCEventInfo;
import com.alravio.product.api.service.trtc.req.TRTCRoomPersonReq;
import com.alravio.product.api.service.trtc.req.TRTCRoomReq;
import com.alravio.product.api.service.trtc.req.TRTCUserReq;

public interface TRTCService {

    Result trtcUserInfo(TRTCUserReq trtcUserReq);

    Result trtcAppInfo();

    void activeRoom(TRTCEventInfo trtcEventInfo);

    void dismissRoom(TRTCEventInfo trtcEventInfo);

    /**
     * Overloaded with the Result-returning leaveRoom below; the argument type, TRTCEventInfo or
     * TRTCRoomPersonReq, picks which one runs.
     */
    void leaveRoom(TRTCEventInfo trtcEventInfo);

    /**
     * Takes the raw body together with a type string, whereas dealVideoPush takes only the body.
     */
    void videoPush(String body,String type);

    Result initRoomInfo(TRTCRoomReq trtcRoomReq);

    Result updateRoomInfo(TRTCRoomReq trtcRoomReq);
    /***
     *  处理 OnEventNotify() 事件. 即房间和用户状态改变时，TRTC 服务器通知
     *      已选择单集群区域不支持离开房间事件回调，只支持以上两个事件回调。
     *          EventFlag:	事件标志	event_camera_array_change	房间内摄像头变化和 event_only_audio_array_change（选择单集群区域时才支持）房间内纯音频用户变化
     *          EventInfo:	事件详情	用户 ID	对象数组中的各个元素，包含以下几个成员：
     *              UserId：创建房间用户的 UserId
     *          Timestamp:	事件回调时间戳	毫秒级的秒级事件时间戳，例如：1527582407000。
     *
     */
    String dealRoomEvent(String eventType, String body) ;

    String dealVideoPush(String body);

    Result selectRoomInfoByUser(String userId);

    Result joinRoom(TRTCRoomPersonReq trtcRoomPersonReq);

    /**
     * WebSocket 返回 创建房间 人员信息
     * @param trtcRoomPersonReq
     * @return
     */
    Result trtcRoomPersonInfo(TRTCRoomPersonReq trtcRoomPersonReq);

    Result leaveRoom(TRTCRoomPersonReq trtcRoomPersonReq);

    Result selectRoomInfoById(String roomId);
}
