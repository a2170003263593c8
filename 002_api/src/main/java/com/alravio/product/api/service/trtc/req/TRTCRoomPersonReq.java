/*
 * Serializable request type declaring no fields beyond its fixed serialVersionUID.
 */
package com.alravio.product.api.service.trtc.req;

import lombok.Data;

import java.io.Serializable;

/**
 * TRTC 房间成员请求
 */
@Data
public class TRTCRoomPersonReq implements Serializable {

    private static final long serialVersionUID = -4372627801677899121L;

}
