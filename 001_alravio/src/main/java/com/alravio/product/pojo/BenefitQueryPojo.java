package com.alravio.product.pojo;

import lombok.Data;

/**
 * 利益演示/费率查询参数
 */
@Data
public class BenefitQueryPojo {

    private Integer age; //被保人年龄

    private Integer sex; //被保人性别

    /**
     * Text here, while payDur below is an Integer.
     */
    private String insDur; //保障期限

    private Integer payDur; //交费期间

    private Integer getYear; //领取年龄

    private Long productId; //产品id

    private String planCode; //计划编码

}
