/*
 * Describes one plan entry: identity, name, duration, amount, payment time, premium and product
 * id. Only getters and setters are generated, with no equals, hashCode or toString, so two
 * instances compare by identity.
 */
package com.alravio.product.pojo;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PlanDetailListPojo {

    /**
     * 方案id
     */
    private String planId;
    /**
     * 方案名
     */
    private String productName;
    /**
     * 保障期限
     */
    private String insurDuration;

    /**
     * 保额
     */
    private Double amount;

    /**
     * 缴费时间
     */
    private String payDur;

    /**
     * 保费
     */
    private Double premium;

    /**
     * 商品id
     */
    private Long productId;

    /**
     * Boxed, so it reads null rather than 0 until set.
     */
    private Integer type;

    private String paramData;
}
