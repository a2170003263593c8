/*
 * Serializable request type with no fields beyond its fixed serialVersionUID.
 */
package com.alravio.product.api.model.req.planbook;

import lombok.Data;

import java.io.Serializable;

/**
 * 费率页请求
 */
@Data
public class PlanRateReq implements Serializable {

    private static final long serialVersionUID = 1607226243217036893L;

}
