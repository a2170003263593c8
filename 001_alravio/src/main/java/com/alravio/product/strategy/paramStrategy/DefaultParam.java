/*
 * The factory returns this strategy for any unmatched code. It returns the given JSON object
 * unchanged and reads neither the product, the person, the rules nor the main plan.
 */
package com.alravio.product.strategy.paramStrategy;

import com.alibaba.fastjson.JSONObject;
import com.alravio.product.entity.Product;
import com.alravio.product.entity.ProductLimitRules;
import com.alravio.product.pojo.PlanDetailListPojo;

import java.util.List;

public class DefaultParam extends AbParamStrategy implements ParamStrategy {
    @Override
    public JSONObject paramSet(Product product, JSONObject personInf, List<ProductLimitRules> proLimitRules, PlanDetailListPojo mainPlanDetail, JSONObject json) {
        return json;
    }
}
