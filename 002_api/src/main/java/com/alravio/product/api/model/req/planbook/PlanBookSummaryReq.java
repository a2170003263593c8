/*
 * Serializable request wrapping one plan id string, set either through the one-argument
 * constructor or through the Lombok setter.
 */
package com.alravio.product.api.model.req.planbook;

import lombok.Data;

import java.io.Serializable;

@Data
public class PlanBookSummaryReq implements Serializable {

    private static final long serialVersionUID = 4287228780912952764L;

    public PlanBookSummaryReq() {
    }

    public PlanBookSummaryReq(String planId) {
        this.planId = planId;
    }

    @Override
    public String toString() {
        return "PlanBookSummaryReq{" +
                "planId='" + planId + '\'' +
                '}';
    }

    /**
     * ID
     */
    private String planId;
}
