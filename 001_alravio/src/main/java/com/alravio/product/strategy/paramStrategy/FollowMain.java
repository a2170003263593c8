/*
 * Makes a rider's parameters follow the main plan. The insured amount and pay period come from the
 * main plan detail, and the limit rules are applied using the main plan's pay period. The edited
 * map is then turned into a new JSONObject through a JSON string.
 */
package com.alravio.product.strategy.paramStrategy;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alravio.product.entity.Product;
import com.alravio.product.entity.ProductLimitRules;
import com.alravio.product.pojo.OptionPojo;
import com.alravio.product.pojo.PlanDetailListPojo;

import java.util.List;
import java.util.Map;

public class FollowMain extends AbParamStrategy implements ParamStrategy {
    @Override
    public JSONObject paramSet(Product product, JSONObject personInf, List<ProductLimitRules> proLimitRules, PlanDetailListPojo mainPlanDetail, JSONObject json) {
        Map map = JSONObject.toJavaObject(json,Map.class);
        map.put("insur_amount",mainPlanDetail.getAmount());
        map.put("pay_period",mainPlanDetail.getPayDur());
        super.limitSecurityPeriod(product, personInf, proLimitRules, mainPlanDetail.getPayDur(), map);
        // plan_code comes from the first plan_code option in the main plan's paramData. It is set
        // after the limit check, so a rule on plan_code is overwritten, and without such an option
        // the input value stays.
        JSONArray.parseArray(mainPlanDetail.getParamData(), OptionPojo.class)
                .stream()
                .filter(optionPojo -> {
                    return "plan_code".equals(optionPojo.getOptionCode());
                })
                .findFirst()
                .ifPresent(optionPojo -> {
                    map.put("plan_code",optionPojo.getOptionValue());
                });
        return JSON.parseObject(JSON.toJSONString(map));
    }
}
