/*
 * Brief plan view pairing a plan ID with its product's name, ID and image; Lombok @Data supplies
 * the accessors.
 */
package com.alravio.product.api.model.resp.planbook;

import lombok.Data;

import java.io.Serializable;

/**
 * PlanBookSummaryResp  保险方案简要详情bean
 */
@Data
public class PlanBookSummaryResp implements Serializable {

    /**
     * Fixed so compatible field changes keep serialized data readable.
     */
    private static final long serialVersionUID = 446494548045210251L;

    /**
     * 方案ID
     */
    private String planId;

    /**
     * 产品名称
     */
    private String goodsName;

    /**
     * 产品ID
     */
    private Long goodsId;

    /**
     * 产品图片
     */
    private String goodsImg;

}
