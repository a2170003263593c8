package com.alravio.product.gateway.model;

import lombok.Data;

import java.io.Serializable;

/**
 * API 接口 POST 请求报文：调用方的 token 与业务请求体（JSON 文本）
 */
@Data
public class RequestInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String token;

    /**
     * Kept as JSON text, not parsed into any type here.
     */
    private String body;
}
