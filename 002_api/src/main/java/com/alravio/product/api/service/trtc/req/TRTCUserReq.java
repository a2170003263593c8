/*
 * Serializable request type declaring no fields beyond its fixed serialVersionUID.
 */
package com.alravio.product.api.service.trtc.req;

import lombok.Data;

import java.io.Serializable;

/**
 * TRTC 用户请求
 */
@Data
public class TRTCUserReq implements Serializable {

    private static final long serialVersionUID = 1796961762776625668L;

}
