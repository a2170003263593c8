/*
 * Sets the rider's insured amount, pay period and security period from the main plan, then applies
 * the limit rules matched on the main plan's pay period. A matching rule can still replace any of
 * these copied values before the map is serialized back to JSON.
 */
package com.alravio.product.strategy.paramStrategy;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alravio.product.entity.Product;
import com.alravio.product.entity.ProductLimitRules;
import com.alravio.product.pojo.PlanDetailListPojo;

import java.util.List;
import java.util.Map;

public class FollowPremium extends AbParamStrategy implements ParamStrategy {
    @Override
    public JSONObject paramSet(Product product, JSONObject personInf, List<ProductLimitRules> proLimitRules, PlanDetailListPojo mainPlanDetail, JSONObject json) {
        Map map = JSONObject.toJavaObject(json,Map.class);
        // The insured amount takes the main plan's premium, whereas FollowMain uses its amount.
        map.put("insur_amount",mainPlanDetail.getPremium());
        map.put("pay_period",mainPlanDetail.getPayDur());
        map.put("security_period",mainPlanDetail.getInsurDuration());
        super.limitSecurityPeriod(product, personInf, proLimitRules, mainPlanDetail.getPayDur(), map);
        return JSON.parseObject(JSON.toJSONString(map));
    }
}
