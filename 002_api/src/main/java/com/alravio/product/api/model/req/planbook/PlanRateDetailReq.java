/*
 * Serializable request type declaring no fields beyond its fixed serialVersionUID.
 */
package com.alravio.product.api.model.req.planbook;

import lombok.Data;

import java.io.Serializable;

/**
 * 费率详情请求
 */
@Data
public class PlanRateDetailReq implements Serializable {

    private static final long serialVersionUID = -3015855823227600964L;

}
