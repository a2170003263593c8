/*
 * Serializable holder of a plan's code, name and amount, all strings, with accessors and equality
 * generated by Lombok.
 */
package com.alravio.product.api.model.req.planbook;

import lombok.Data;

import java.io.Serializable;

@Data
public class HermesProductPlanResp implements Serializable {

    /**
     * 方案代码
     */
    private String planCode;

    /**
     * 方案名称
     */
    private String planName;

    /**
     * 方案金额
     */
    private String planAmount;
}
