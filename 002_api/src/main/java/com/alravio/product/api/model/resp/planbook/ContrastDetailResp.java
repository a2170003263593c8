/*
 * Serializable response for one product in a comparison, with Lombok @Data generating accessors,
 * equals, hashCode and toString; it nests plan entries beside premium, amount and insured and
 * holder age, sex and birthday values.
 */
package com.alravio.product.api.model.resp.planbook;

import lombok.Data;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * @description: 产品详情
 **/
@Data
public class ContrastDetailResp implements Serializable {
    /**
     * An explicit id keeps Java deserialization of stored instances working across compatible
     * field changes.
     */
    private static final long serialVersionUID = -2073536328794221690L;
    private String id;
    private String contrastId;
    private String productName;
    private String productCode;
    private List<PlanDetailResp> productList;
    private Map dutyInfoList;
    private Map<String,Object> calcBenefitFactor;
    private String thumbImg;
    private String companyName;

    private Double yearTotalPrem;

    private Double totalAmount;

    private String securityAge;

    private String securitySex;

    private String holderAge;

    private String holderSex;

    private String securityBirthday;

    private String holderBirthday;

    private String goodsSaleStatus;
}
