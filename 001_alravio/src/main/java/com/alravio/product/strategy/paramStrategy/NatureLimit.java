/*
 * Leaves the parameters as given and only applies the limit rules. The rules are matched on the
 * pay_period already in the input JSON, so a missing key passes a null pay period to the match.
 */
package com.alravio.product.strategy.paramStrategy;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alravio.product.entity.Product;
import com.alravio.product.entity.ProductLimitRules;
import com.alravio.product.pojo.PlanDetailListPojo;

import java.util.List;
import java.util.Map;

/**
 * 自然控制逻辑
 */
public class NatureLimit extends AbParamStrategy implements ParamStrategy {
    @Override
    public JSONObject paramSet(Product product, JSONObject personInf, List<ProductLimitRules> proLimitRules, PlanDetailListPojo mainPlanDetail, JSONObject json) {
        String pay_period = json.getString("pay_period");
        Map map = JSONObject.toJavaObject(json,Map.class);
        super.limitSecurityPeriod(product, personInf, proLimitRules, pay_period, map);
        return JSON.parseObject(JSON.toJSONString(map));
    }
}
