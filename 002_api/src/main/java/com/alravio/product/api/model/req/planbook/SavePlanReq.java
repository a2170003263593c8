/*
 * Payload for saving a plan: one holder, one security entry and a list of plan details, plus owner
 * and display fields. Nested types must also be Serializable for Java serialization to succeed.
 */
package com.alravio.product.api.model.req.planbook;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * 保存计划书
 */

@Data
public class SavePlanReq implements Serializable {


    private static final long serialVersionUID = -5526630824087313845L;


    private String planId;


    private HolderReq holder;


    private SecurityReq security;

    //多个主险
    private List<PlanDetailReq> planDetails;


    private String projectId;

    private String userId;

    //分享页面用的图片
    private String thumbImg;


    private String companyName;


    //核心业务id
    private String orgNo;


}
