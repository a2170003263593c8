/*
 * Serializable request type declaring no fields beyond its fixed serialVersionUID.
 */
package com.alravio.product.api.model.req.planbook;

import lombok.Data;

import java.io.Serializable;

/**
 * 生成计划书请求
 */
@Data
public class GeneralPlanBookReq implements Serializable {

    private static final long serialVersionUID = -821763780228348770L;

}
