/*
 * Groups one goods' coverage entries by product, together with the clause links, for a single
 * plan.
 */
package com.alravio.product.pojo;

import com.alravio.product.entity.ProductClause;

import lombok.Data;

import java.util.List;
import java.util.Map;

/**
 * 商品下的产品责任与条款信息
 */
@Data
public class GoodsProductInfoPojo {

    private Integer goodsId; //商品id

    private String goodsName; //商品名称

    private String planId; //计划书id

    /**
     * Each map holds one product's coverage entries; its keys are set by the code that fills it.
     */
    private List<Map<String, Object>> riskMapList; //按产品分组的责任

    private List<ProductClause> clauses; //条款

}
