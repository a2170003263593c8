/*
 * Plain data holder whose accessors, equals, hashCode and toString all come from Lombok's @Data.
 */
package com.alravio.product.pojo;

import lombok.Data;

/**
 * 被保人显示的基金组合
 */
@Data
public class RiskAmountPojo {

    private String amounts;

    private Integer riskType;

    private String code;

    private String riskDesc;

    private String riskDescDetail;

    private String typeCode;

    private Long id;

    private String productType;

}
