/*
 * Serializable request carrying product codes, two persons' sex and age, the sum insured, payment
 * frequency and period, coverage period and a main product code; only the sum insured is numeric.
 */
package com.alravio.product.api.model.req.planbook;

import lombok.Data;

import java.io.Serializable;

@Data
public class InitAttachProductReq implements Serializable {
    /**
     * A fixed version id keeps serialized instances compatible when this class is recompiled.
     */
    private static final long serialVersionUID = 5728195056008880437L;

    /**
     * 产品代码
     */
    private String productCodes;

    /**
     * 安心性别
     */
    private String securitySex;

    /**
     * 安心年龄
     */
    private String securityAge;

    /**
     * 投保性别
     */
    private String holderSex;
    /**
     * 投保年龄
     */
    private String holderAge;

    /**
     * 保额
     */
    private Double insurerPrice;

    /**
     * 缴费频率
     */
    private String payFrequency;

    /**
     * 缴费期
     */
    private String payPeriod;
    /**
     * 保障期
     */
    private String insurPeriod;

    /**
     * 被组合产品的代码
     */
    private String mainProductCode;

}
