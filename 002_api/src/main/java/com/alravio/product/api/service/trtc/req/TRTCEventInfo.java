package com.alravio.product.api.service.trtc.req;

import lombok.Data;

import java.io.Serializable;

/**
 *      {
 *     "EventInfo": [
 *         {
 *             "RoomId": "T7PS5ZRR",
 *             "EventTs": "1595469158",
 *             "UserId": "<UserId>",
 *             "UniqueId": "",
 *             "TerminalType": "",
 *             "UserType": "",
 *             "Role": "",
 *             "Reason": ""
 *         }
 *     ],
 *     "EventFlag": "event_room_dismiss",
 *     "CallbackFlag": "callback_on_event_notify"
 * }
 */
@Data
public class TRTCEventInfo implements Serializable {

    /**
     * Fixed so serialized instances stay compatible when fields are added.
     */
    private static final long serialVersionUID = 8022899777977029210L;
    /**房间ID,RoomId 当SdkAppId低于100000时，RoomId为字符串类型
     * 对应房间被创建
     *
     * */
    private String RoomId;
    /**
     * 事件发生时间戳
     * 毫秒级的秒级时间戳
     */
    private String EventTs;
    /**
     * 创建房间用户的 UserId
     * 对应房间被解散
     */
    private String UserId;
    /**
     * 用户在房间内的唯一标识 ID ,
     * 对应房间被解散
     */
    private String UniqueId;
    /**用户角色
     * 对应房间被解散
     */
    private String Role;
    /**
     * 事件原因
     * 对应房间被解散
     */
    private String Reason;
    /**
     * 用户终端类型
     * 对应房间被解散
     */
    private String TerminalType;
    /**
     * 用户类型
     * 对应房间被解散
     */
    private String UserType;

}
