/*
 * Pairs each insurance risk category with a numeric code and a display label.
 */
package com.alravio.product.enums;

public enum InsRiskTypeEnum {

    HEALTH_PROTECTION(1,"健康保障"),
    MEDICAL_SECURITY(2,"医疗保障"),
    DEATH_PROTECTION(3,"身故保障"),
    PREMIUM_WAIVER(4,"保费豁免"),
    REGULAR_RECEIVE(5,"固定领取"),
    CASH_PLANNING(6,"现金规划"),
    DISABILITY_RECEIVE(7,"伤残保障"),
    /**
     * OTHERS is declared last but has code 0, so getCode and ordinal() differ for every constant.
     */
    OTHERS(0,"其他保障");

    private int code;
    private String name;

    InsRiskTypeEnum(int code, String name) {
        this.code = code;
        this.name = name;
    }

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

}
