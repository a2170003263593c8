/*
 * Per-organization totals: a decimal result, plan and user counts, and a rate carried as text.
 */
package com.alravio.product.api.model.resp.planbook;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

@Data
public class HermesStatisticsResp implements Serializable{

    private static final long serialVersionUID = -5999050446479368365L;

    private String orgNo;

    /**
     * BigDecimal holds the exact decimal value with no binary rounding.
     */
    private BigDecimal result;

    private Integer planNum;

    private Integer userNum;

    private String rate;

}
