package com.alravio.product.pojo;

import lombok.Data;

/**
 * 被保人名下的商品(计划书)列表
 */
@Data
public class GoodsDetailListPojo {

    private String planId; //计划书id

    /**
     * Integer here, while TbPlan.goodsId is Long.
     */
    private Integer goodsId; //商品id

    private String goodsName; //商品名称

    private Double amount; //保额

    private Double premium; //保费

}
