/*
 * A Lombok @Data holder for one saved project, carrying its id and name, price and amount totals
 * as boxed Doubles, insured, product and main-product counts, creator and timestamps. Payment and
 * insurance terms are kept as text, and risk coverage is a nested ProjectSecurityResp.
 */
package com.alravio.product.api.model.resp.planbook;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

@Data
public class HistoryProjectResp implements Serializable {
    /**
     * The fixed serialVersionUID keeps already-serialized instances readable after compatible
     * field changes; changing it makes them fail to deserialize.
     */
    private static final long serialVersionUID = -1491850054117626694L;
    private String projectId;
    private String projectName;
    private Double totalPrice;
    private Double yearTotalPrice;
    private Double totalAmount;
    private Integer insureNum;
    private Integer productNum;
    private String productName;
    private String creator;
    private Date createTime;
    private Date updateTime;
    //缴费期限
    private String payDur;
    //累计划拨金额
    private Double amount;
    private Integer mainProductNum;
    //保险期限
    private String insDur;
    //风险保障
    private ProjectSecurityResp security;

    private Integer singleFlag;
}
