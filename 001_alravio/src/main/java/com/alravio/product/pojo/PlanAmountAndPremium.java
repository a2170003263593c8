/*
 * Pairs a plan code with its amount and premium; @Data supplies accessors and a no-argument
 * constructor.
 */
package com.alravio.product.pojo;

import lombok.Data;

@Data
public class PlanAmountAndPremium {

    /**
     * 方案编码
     * */
    private  String planId;
    /**
     * 保额
     * */
    private Double amount;

    /**
     * 保费
     * */
    private Double premium;

}
