/*
 * Serializable request type declaring no fields beyond its fixed serialVersionUID.
 */
package com.alravio.product.api.model.req.planbook;

import lombok.Data;

import java.io.Serializable;

/**
 * 计划书统计请求
 */
@Data
public class HermesStatisticsReq implements Serializable {

    private static final long serialVersionUID = 5256872451442786962L;

}
