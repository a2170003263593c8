/*
 * Serializable request type declaring no fields beyond its fixed serialVersionUID.
 */
package com.alravio.product.api.service.trtc.req;

import lombok.Data;

import java.io.Serializable;

/**
 * TRTC 房间请求
 */
@Data
public class TRTCRoomReq implements Serializable {

    private static final long serialVersionUID = -7602687386916868537L;

}
