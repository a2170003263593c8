/*
 * Serializable request type declaring no fields beyond its fixed serialVersionUID.
 */
package com.alravio.product.api.model.req.planbook;

import lombok.Data;

import java.io.Serializable;

/**
 * 历史方案查询请求
 */
@Data
public class HistoryProjectReq implements Serializable {

    private static final long serialVersionUID = 8408702391909499125L;

}
