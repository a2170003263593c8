/*
 * Sets the insured amount from the main plan's premium and copies its security period. It writes a
 * pay period one year shorter than the main plan's, and the limit rules are matched on that
 * reduced period rather than on the main plan's own.
 */
package com.alravio.product.strategy.paramStrategy;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alravio.product.entity.Product;
import com.alravio.product.entity.ProductLimitRules;
import com.alravio.product.pojo.PlanDetailListPojo;

import java.util.List;
import java.util.Map;

public class FollowPremiumAndPayDurLess extends AbParamStrategy implements ParamStrategy {
    @Override
    public JSONObject paramSet(Product product, JSONObject personInf, List<ProductLimitRules> proLimitRules, PlanDetailListPojo mainPlanDetail, JSONObject json) {
        Map map = JSONObject.toJavaObject(json,Map.class);
        map.put("insur_amount",mainPlanDetail.getPremium());
        map.put("security_period",mainPlanDetail.getInsurDuration());
        String payDur = mainPlanDetail.getPayDur();
        // payDur is read as an integer followed by one unit character, so "20y" gives 20 and
        // "19y". Through the guard, "0y" and negative values give "0y". The output unit is always
        // "y", and a prefix that is not an integer throws NumberFormatException.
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
