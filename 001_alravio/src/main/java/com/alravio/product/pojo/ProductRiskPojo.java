package com.alravio.product.pojo;

import lombok.Data;

/**
 * 被保人计划书中的产品(计算责任保额用)
 */
@Data
public class ProductRiskPojo {

    private Long productId; //产品id

    private String productName; //产品名称

    private Integer type; //0主险 1附加险

    /**
     * Boxed, so null until set; unbox amount or premium only after checking.
     */
    private Double amount; //保额

    private Double premium; //保费

    private String payDur; //交费期间

}
