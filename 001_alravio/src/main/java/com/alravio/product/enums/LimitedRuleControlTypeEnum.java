/*
 * Maps each control type to its stored integer code, 1 or 2.
 */
package com.alravio.product.enums;

/**
 * 限制规则控制类型(product_limit_rules.control_type)
 */
public enum LimitedRuleControlTypeEnum {

    /**
     * 条件
     */
    CONDITION(1),
    /**
     * 限制
     */
    LIMITED_OPERATE(2);

    private Integer value;

    LimitedRuleControlTypeEnum(Integer value) {
        this.value = value;
    }

    /**
     * Returns the code stored in the database column.
     */
    public Integer getValue() {
        return this.value;
    }

}
