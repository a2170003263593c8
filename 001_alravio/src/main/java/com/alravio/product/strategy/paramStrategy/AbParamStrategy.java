/*
 * Checks parameter values against grouped product limit rules and rewrites them in place when the
 * person's sex and age and the given pay period all fall within a group's conditions. The strategy
 * subclasses that call it put their parameters into a mutable map, may set some entries from the
 * main plan, then call limitSecurityPeriod once and serialize the map to JSON. The method returns
 * nothing, so every effect lands in that map, including a "badTag" entry that marks a value with
 * no allowed replacement.
 */
package com.alravio.product.strategy.paramStrategy;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alravio.product.entity.Product;
import com.alravio.product.entity.ProductLimitRules;
import com.alravio.product.enums.LimitedRuleControlTypeEnum;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public abstract class AbParamStrategy implements ParamStrategy {
    /**
     * The map is read and written: each matching group reads map[controlCode] and may replace it.
     * groupingBy collects into a HashMap, so groups run in hash order, not in the list order of
     * proLimitRules, and a later group sees changes made by an earlier one.
     */
    public void limitSecurityPeriod(Product product, JSONObject personInf, List<ProductLimitRules> proLimitRules, String payDur, Map map) {
        //获取被保人性别和年龄
        String sex, age;
        if (product.getHolderExemptFlag() == 0) {
            sex = personInf.getString("security_sex_holder");
            age = personInf.getString("security_age_holder");
        } else {
            sex = personInf.getString("security_sex");
            age = personInf.getString("security_age");
        }
        //  控制码以groupCode分组
        Map<String, List<ProductLimitRules>> ruleMap = proLimitRules.stream().collect(Collectors.groupingBy(ProductLimitRules::getGroupCode));
        //循环组控制额，得到主条件：年龄，性别，缴费期限控制
        for (Map.Entry<String, List<ProductLimitRules>> entry : ruleMap.entrySet()) {
            String key = entry.getKey();
            List<ProductLimitRules> rules = entry.getValue();
            HashMap<String, String> limitMap = new HashMap<>();
            // CONDITION rows are the match conditions; a repeated option code in one group
            // keeps the last value put.
            rules.stream().filter(rule -> rule.getControlType().equals(LimitedRuleControlTypeEnum.CONDITION.getValue())).forEach(limit -> {
                limitMap.put(limit.getOptionCode(), limit.getOptionValue());
            });
            //控制码，控制值
            List<String> security_age = JSONArray.parseArray(limitMap.get("security_age"), String.class);
            List<String> pay_period = JSONArray.parseArray(limitMap.get("pay_period"), String.class);
            List<String> security_sex = JSONArray.parseArray(limitMap.get("security_sex"), String.class);


            //当前参数是否在规则内,在规则中,就处理被控制字段
            if (security_sex.contains(sex) && security_age.contains(age) && pay_period.contains(payDur)) {
                // Takes the first LIMITED_OPERATE row of the group; a group without one throws
                // here.
                ProductLimitRules controlRule = rules.stream().filter(rule -> rule.getControlType().equals(LimitedRuleControlTypeEnum.LIMITED_OPERATE.getValue())).collect(Collectors.toList()).get(0);
                String controlCode = controlRule.getLimitedOptionCode();
                String controlVal = controlRule.getLimitedOptionValue();
                //不允许
                if ("not_allowed".equals(controlRule.getLimitedOptionType())) {
                    //不允许的值是否包含当前被保人时候的系数
                    if (JSONArray.parseArray(controlVal).contains(map.get(controlCode))) {
                        if (null != controlRule.getLimitedAllowOptionValue()) {
                            map.put(controlCode, JSONArray.parseArray(controlRule.getLimitedAllowOptionValue()).get(0));
                        } else {
                            map.put("badTag", "badTag");
                        }

                    }

                }
                //允许
                if ("allowed".equals(controlRule.getLimitedOptionType())) {
                    // The not_allowed and allowed branches test different type strings, so at most
                    // one runs per group, and a rule with any other type changes nothing.
                    if (null == JSONArray.parseArray(controlVal)) {
                        map.put("badTag", "badTag");
                    } else if (!JSONArray.parseArray(controlVal).contains(map.get(controlCode))) {
                        //允许的值不包含当前值时，取第一个允许的值
                        map.put(controlCode, JSONArray.parseArray(controlVal).get(0));

                    }
                }
            }
        }
    }


    }
