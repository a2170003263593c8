/*
 * Carries a saved plan back to the caller for editing: holder, coverage, detail lines, project,
 * user, cover image, insurer, premium and free-form factors. Lombok's @Data generates accessors,
 * equals, hashCode and toString.
 */
package com.alravio.product.api.model.resp.planbook;

import lombok.Data;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

@Data
public class EditPlanResp implements Serializable {

    /**
     * Serialization checks this fixed value, not one computed from the fields, so changing fields
     * alone does not break compatibility.
     */
    private static final long serialVersionUID = -3770081221108931723L;

    /**
     * 方案id
     */
    private String planId;

    /**
     *    主体投保人
     */
    private HolderResp holder;

    /**
     * 计划保障
     */
    private SecurityResp security;

    /**
     * 保险明细
     */
    private List<PlanDetailResp> planDetails;

    /**
     * 项目id
     */
    private String projectId;

    /**
     * 用户id
     */
    private String userId;

    /**
     * 封面图
     */
    private String thumbImg;

    /**
     * 险企名称
     */
    private String companyName;

    /**
     * 险企编号
     */
    private String companyCode;

    /**
     * 保费
     */
    private Double planPrem;

    /**
     * 保存一些键值对
     */
    private Map<String,Object> planFactor;

}
