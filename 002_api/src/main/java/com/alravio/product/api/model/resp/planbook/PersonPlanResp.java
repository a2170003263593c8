/*
 * Holds one insured person's plan-calculation result: identity, age, sex and birthday as strings,
 * stored premium totals, plans grouped by insurance category plus a flat display list, duty rows
 * and risk data. Lombok @Data generates accessors, equals, hashCode and toString, and nothing is
 * computed here.
 */
package com.alravio.product.api.model.resp.planbook;

import lombok.Data;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * PersonPlanResp  关于险种方案测算响应数据bean
 */
@Data
public class PersonPlanResp implements Serializable {

    /**
     * A fixed serialVersionUID keeps older serialized instances readable after compatible field
     * changes; changing it breaks their deserialization.
     */
    private static final long serialVersionUID = -1328317958352143375L;

    /**
     * 被保险人ID
     */
    private Integer securityId;

    /**
     * 被保险人名称
     */
    private String securityName;

    /**
     * 被保险人年龄
     */
    private String securityAge;

    /**
     * 被保险人性别
     */
    private String securitySex;

    /**
     * 被保险人生日
     */
    private String securityBirthday;

    /**
     * 该被保险人在方案细则中的保费总和
     */
    private Double personPremium;

    /**
     * 该被保险人在方案细则中的年缴保费总和
     */
    private Double yearPersonPremium;

    /**
     * key：保险大类，value：方案数组
     */
    private Map<String, List<PlanInfoResp>> planList;

    /**
     * 用来展示
     */
    private List<PlanInfoResp> planInfoList;

    /**
     * 用来展示险种责任信息
     */
    private List<Map<String, Object>> dutyInfoList;

    /**
     * 用来展示风险测算信息
     */
    private Map<String, Object> riskInfo;

}
