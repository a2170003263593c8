/*
 * Serializable data holder for one room member: WeChat open ID and avatar, room number, TRTC user
 * ID, nickname and broker flag; Lombok generates accessors.
 */
package com.alravio.product.api.service.trtc.resp;

import lombok.Data;

import java.io.Serializable;

@Data
public class TrtcRoomPersonResp implements Serializable {

    /**
     * 微信唯一标识
     */
    private String wechatOpenId;

    /**
     * 房间号
     */
    private String roomId;

    /**
     * 头像地址
     */
    private String wechatImg;

    /**
     * trtc用户id
     */
    private String userId;

    /**
     * Nickname held as given, with no length or format check.
     */
    private String nickName;
    
    /**
     * 是否经纪人
     */
    private String brokerFlag;
}
