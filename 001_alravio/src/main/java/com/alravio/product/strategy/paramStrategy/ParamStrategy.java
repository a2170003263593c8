package com.alravio.product.strategy.paramStrategy;

import com.alibaba.fastjson.JSONObject;
import com.alravio.product.entity.Product;
import com.alravio.product.entity.ProductLimitRules;
import com.alravio.product.pojo.PlanDetailListPojo;

import java.util.List;

/**
 * 参数设置接口
 */
public interface ParamStrategy {
    /**
     * 参数设置方法
     * @param product 产品
     * @param personInf 人物信息
     * @param proLimitRules 产品限制规则
     * @param mainPlanDetail 主险详情
     * @param json 待设置的参数
     * @return 设置后的参数
     */
    public JSONObject paramSet (
            Product product,
            JSONObject personInf,
            List<ProductLimitRules> proLimitRules,
            PlanDetailListPojo mainPlanDetail,JSONObject json);
}
