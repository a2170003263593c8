package com.alravio.product.enums;

/**
 * 这里是计算参数枚举
 */
public enum  OptionCodeEnum {
    /**
     * Constant names are lowercase because name() is used directly as the parameter key, so
     * renaming one changes the key.
     */
    plan_code,		//计划编码
    security_sex,	//被保险人性别
    security_age,		//被保险人保险年龄
    security_birthday,
    pay_period,		//缴费期限
    security_period,	//保险期间
    security_sex_holder,	//投保人性别
    security_age_holder,	//投保人保险年龄
    security_birthday_holder,
    insur_amount,       //保险金额
    insur_price,    //保险单位
    insured_job_level,//职业分级
    insured_job,//职业
    insur_area_level,//投保地区
    insur_area,//投保地区行政区域大类
    pension_age;//养老金领取年龄
}
