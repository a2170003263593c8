package com.alravio.product.api.service.trtc.resp;

import lombok.Data;

import java.io.Serializable;

/**
 * @Desc: trtc 用户
 */
@Data
public class TRTCUserResp implements Serializable {

    /**
     * 用户ID
     */
    private String userId;

    /**
     * 用户签名
     */
    private String userSig;
}
