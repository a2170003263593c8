/*
 * Names the string keys used for risk calculation parameters. Most come in SELF_ and MAIN_ pairs
 * that tell the current product's value apart from the main product's.
 */
package com.alravio.product.enums;

public enum RiskCalculateParamEnum {

    SELF_AMOUNT("self_amount"),
    MAIN_PRODUCT_AMOUNT("main_product_amount"),
    SELF_PRICE("self_price"),
    MAIN_PRODUCT_PRICE("main_product_price"),
    SELF_SECURITY_TIME("self_security_time"),
    SELF_PAY_PERIOD("self_pay_period"),
    /**
     * The key is "main_product_pay_period", which does not follow the constant's name, so lookups
     * must use getCode instead of name().
     */
    MAIN_PAY_PERIOD("main_product_pay_period"),
    SELF_PENSION_AGE("self_pension_age"),
    MAIN_PENSION_AGE("main_pension_age"),
    SELF_SECURITY_AGE("self_security_age"),
    MAIN_SECURITY_AGE("main_security_age"),
    SELF_POLICY_NUM("self_policy_num"),
    MAIN_POLICY_NUM("main_policy_num"),
    CASH_VALUE("cash_value"),
    PREM_PRICE("prem_price"),
    PREM_PAYDUR("prem_paydur"),
    SELF_SEX("self_sex"),
    SELF_SECURITY_PERIOD("self_security_period");

    private String code;

    RiskCalculateParamEnum(String code) {
        this.code = code;
    }

    /**
     * Returns the lowercase key string, which differs from name() in case for every constant.
     */
    public String getCode() {
        return code;
    }
}
