/*
 * Request bean for one insurance plan's product detail: pay and insurance durations, amount and
 * premium figures, sale and display flags, a free-form map of calculation factors and a list of
 * amount tiers. Lombok @Data generates its accessors, equals, hashCode and toString, so the class
 * has no behavior of its own.
 */
package com.alravio.product.api.model.req.planbook;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import lombok.Data;

/**
 * The generated equals and hashCode compare every field, including the factor map and the tier
 * list.
 */
@Data
public class PlanDetailReq implements Serializable {
    
    /**
     * Fixed stream id; changing it stops earlier serialized instances from deserializing.
     */
    private static final long serialVersionUID = -2978029666164793912L;

    //产品名称
    private String productName;
    
    //缴费年期
    private String payDur;
    //保险年期
    private String insDur;
    //保额
    private Double amount;
    //方案保费
    private Double premium;
    
    private Integer type;
    
    private String productCode;
    private String productType;
    private String calculationType;
    
    //是否在 planList 的 availExist 存在数据
    private Integer existsFlag;
    //现实 最小可投保金额
    private Integer existsMinPrice;
    
    //动态计算参数
    private Map<String, Object> planFactor;
    //详细等级保额
    private List<HermesProductPlanResp> planAmountList;
    //默认投保档次
    private String planDefaultMoney;
    
    //责任免除
    private String exemptionInsur;
    //险种附属投保人类型
    private String affixationType;
    //首期缴费频数
    private String payFrequency;
    
    //保额类型
    private Integer amountType;
    
    //简称，用于列表展示
    private String shortName;
    //年保费
    private Double yearPremium;
    
    private String exemptionPeriodType;
    
    private String goodsSaleStatus;
    
    private Integer saleType;
    
    private Integer wnFlag;
    
    private Integer showDividend;
    
    private String wnRateInfo;
}
