/*
 * Serializable request type declaring no fields beyond its fixed serialVersionUID.
 */
package com.alravio.product.api.model.req.planbook;

import lombok.Data;

import java.io.Serializable;

/**
 * 产品投保因子校验请求
 */
@Data
public class HermesValidateReq implements Serializable {

    private static final long serialVersionUID = -1402654442889429672L;

}
