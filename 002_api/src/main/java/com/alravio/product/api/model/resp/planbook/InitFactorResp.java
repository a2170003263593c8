/*
 * Describes one page-initialization factor by code, name, default, unit and type code. Options
 * appear in factors only for choice types 4 and 5.
 */
package com.alravio.product.api.model.resp.planbook;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * @Description: 页面初始化因子相关返回
 */
@Data
public class InitFactorResp implements Serializable {
    private static final long serialVersionUID = -6779524907927405769L;
    private String factorCode;
    /**
     * This is a String for every factorType, so numbers and dates also arrive as text.
     */
    private String defaultValue;
    //因子名称
    private String factorName;
    //数据类型1、文本 2、数字 3、日期 4、单选 5、复选
    private Integer factorType;
    //默认单位,日期无传
    private String unit;
    //当类型为4、5时,factors返回为list,否则无返回
    private List<FactorResp> factors;
}
