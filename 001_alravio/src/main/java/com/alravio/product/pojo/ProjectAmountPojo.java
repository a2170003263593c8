/*
 * Carries payment duration, premium, amount, an amounts string and a risk type.
 */
package com.alravio.product.pojo;

import lombok.Data;

@Data
public class ProjectAmountPojo {
    private String payDur;
    private Double premium;
    private Double amount;
    private String amounts;
    private Integer riskType;
}
