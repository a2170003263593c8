/*
 * Holds one product listing with its price, insured person and policy terms as a plain data bean;
 * Lombok's @Data generates getters, setters, equals, hashCode and toString for every field.
 */
package com.alravio.product.pojo;

import lombok.Data;

@Data
public class GoodsPojo {

    private String thumbImg;

    private String productName; //产品名称

    /**
     * Wrapper type, so it stays null until set; unboxing a null total into a double throws
     * NullPointerException.
     */
    private Double totalPrice; //总保费

    private Long productId;  //保险产品id

    private Integer goodsId; //产品id

    private String planId; //计划书id

    private String features;

    private Integer saleContition;

    private String securityAgeStr; //被保人展示的年龄

    private String securityPeriodStr; //保障期限

    private String showPriceStr; //展示保费

    private String companyName; //公司名称

    private String insDur; //保障期限

    private String PayDur; //交费期间

    private Double amount;//保额

    private String holderName;//投保人姓名

    private String securityAgeHolder; //被保人展示的年龄

    /**
     * 投保人性别
     */
    private String securitySexHolder;

    /**
     * 投保人生日
     */
    private String holderBirthday;

    /**
     * 婚姻状况
     */
    private String securityHolderStatus;

    private String productType;//产品类型

    private Integer  personId;

}
