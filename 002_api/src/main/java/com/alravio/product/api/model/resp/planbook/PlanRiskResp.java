/*
 * Risk-calculation list for one plan: its ID plus PlanFormulaReq entries, each a product code with
 * factor parameters.
 */
package com.alravio.product.api.model.resp.planbook;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * PlanRiskResp  保险方案风险测算列表bean
 */
@Data
public class PlanRiskResp implements Serializable{

    private static final long serialVersionUID = 1130986684561308098L;

    /**
     * 方案ID
     */
    private String planId;

    /**
     * 组装数据List
     */
    private List<PlanFormulaReq> infoList;
}
