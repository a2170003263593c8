/*
 * Builds a rider's parameters from the main plan with a pay period one year shorter than the main
 * plan's. The reduced period is written to pay_period and also used to match the limit rules, and
 * the map is then serialized back to a new JSONObject.
 */
package com.alravio.product.strategy.paramStrategy;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alravio.product.entity.Product;
import com.alravio.product.entity.ProductLimitRules;
import com.alravio.product.pojo.PlanDetailListPojo;

import java.util.List;
import java.util.Map;

public class PayDurLess extends AbParamStrategy implements ParamStrategy {
    @Override
    public JSONObject paramSet(Product product, JSONObject personInf, List<ProductLimitRules> proLimitRules, PlanDetailListPojo mainPlanDetail, JSONObject json) {
        // Amount takes the main plan's premium; unlike FollowPremiumAndPayDurLess, the security
        // period is not copied.
        Map map = JSONObject.toJavaObject(json,Map.class);
        map.put("insur_amount",mainPlanDetail.getPremium());
        String payDur = mainPlanDetail.getPayDur();
        // The pay-period arithmetic is the same as in FollowPremiumAndPayDurLess. For example,
        // "5y" becomes "4y" and "0y" stays "0y", while a payDur without a leading integer throws
        // before any rule is checked.
        Integer payDurNo = Integer.valueOf(payDur.substring(0, payDur.length() - 1));
        String payPeriod = "";
        if (payDurNo-1<0){
            payPeriod="0y";
        }else{
            payPeriod=payDurNo-1+"y";
        }
        map.put("pay_period",payPeriod);
        super.limitSecurityPeriod(product, personInf, proLimitRules, payPeriod, map);
        return JSON.parseObject(JSON.toJSONString(map));
    }
}
