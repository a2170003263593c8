/*
 * Serializable request type declaring no fields beyond its fixed serialVersionUID.
 */
package com.alravio.product.api.model.req.planbook;

import lombok.Data;

import java.io.Serializable;

/**
 * 产品对比请求
 */
@Data
public class ProductContrastReq implements Serializable {

    private static final long serialVersionUID = 7408142916441925933L;

}
