/*
 * Holds one row of a plan list result: product and company identity, ranking, features, price, age
 * range, thumbnail and commission point. @Data generates accessors, equals, hashCode and toString
 * from every field. Price, age and commission values are kept as strings, so they are not parsed
 * here. Status flags use Integer rather than boolean.
 */
package com.alravio.product.pojo;

import lombok.Data;

/**
 * 方案列表返回结果
 */
@Data
public class PlanListResult {

    /**
     * 产品类型
     */
    private Integer productType;

    /**
     * 商品id
     */
    private Long productId;

    /**
     * 产品名称
     */
    private String productName;

    /**
     * 保险公司代码
     */
    private String companyCode;

    /**
     * 保险公司名称
     */
    private String companyName;

    /**
     * 当前险种排名
     */
    private Integer order;

    /**
     * 商品代码
     */
    private String goodsCode;

    /**
     * 险种特色
     */
    private String features;

    /**
     * 险种最低价格
     */
    private String goodsMinPrice;

    /**
     * 是否满足投保条件
     */
    private Integer saleContition;

    /**
     * 投保年龄
     */
    private String securityAgeStr;

    /**
     * 缩略图
     */
    private String thumbImg;

    /**
     * 最大佣金点
     */
    private String maxCommissionPoint;

    /**
     * 商品id
     * */
    private Integer goodsId;

    /**
     * Like saleContition, this is a boxed Integer that stays null until set.
     */
    private Integer isSale;

}
