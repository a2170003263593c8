/*
 * Tells which option a limit rule restricts, its remaining values and its default.
 */
package com.alravio.product.pojo;

import com.alravio.product.entity.ProductOption;

import lombok.Data;

import java.util.List;

/**
 * 限制规则的结果：被限制的选项及其可选值
 */
@Data
public class LimitRuleResult {

    private String optionCode; //被限制的选项编码

    private List<ProductOption> list; //限制后的可选值

    private String defaultValue; //默认值

}
