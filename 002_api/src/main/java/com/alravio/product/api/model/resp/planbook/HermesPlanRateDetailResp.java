/*
 * Per-product statistics row: plan count, first time, issued-order count, issue date and rate, all
 * carried as plain fields.
 */
package com.alravio.product.api.model.resp.planbook;

import com.fasterxml.jackson.annotation.JsonFormat;
import lombok.Data;

import java.io.Serializable;

@Data
public class HermesPlanRateDetailResp implements Serializable {

    private static final long serialVersionUID = -7037767641288268823L;

    private String productName;

    private String productCode;

    private Integer planNum;

    private String firstTime;

    private Integer issueOrderCount;

    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private String issueDate;

    /**
     * Kept as text, so the rate must be formatted before it is set.
     */
    private String rate;

}
