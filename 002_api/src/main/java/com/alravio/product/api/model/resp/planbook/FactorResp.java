/*
 * Pairs one factor's display name with its value, both as plain strings, with Lombok-generated
 * accessors and equality.
 */
package com.alravio.product.api.model.resp.planbook;

import lombok.Data;

import java.io.Serializable;

/**
 * 要素返回实体
 */
@Data
public class FactorResp implements Serializable {

    private static final long serialVersionUID = -3398858359976646391L;

    /**
     * 要素名称
     */
    private String valueName;

    /**
     * 要素值
     */
    private String factorValue;
}
