package com.alravio.product.enums;

/**
 * 限制规则展示类型(product_limit_rules.show_type)
 */
public enum LimitedRuleShowTypeEnum {

    /**
     * 页面展示
     */
    PAGE

}
