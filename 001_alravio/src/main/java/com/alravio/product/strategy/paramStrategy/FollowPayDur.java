/*
 * Copies only the main plan's pay period, applies the limit rules matched against it, and returns
 * a new JSONObject built from the edited map. Other input values pass through unless a rule
 * rewrites them or adds badTag.
 */
package com.alravio.product.strategy.paramStrategy;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alravio.product.entity.Product;
import com.alravio.product.entity.ProductLimitRules;
import com.alravio.product.pojo.PlanDetailListPojo;

import java.util.List;
import java.util.Map;

public class FollowPayDur extends AbParamStrategy implements ParamStrategy {
    @Override
    public JSONObject paramSet(Product product, JSONObject personInf, List<ProductLimitRules> proLimitRules, PlanDetailListPojo mainPlanDetail, JSONObject json) {
        Map map = JSONObject.toJavaObject(json,Map.class);
        map.put("pay_period",mainPlanDetail.getPayDur());
        super.limitSecurityPeriod(product, personInf, proLimitRules, mainPlanDetail.getPayDur(), map);
        return JSON.parseObject(JSON.toJSONString(map));
    }
}
