/*
 * Holds a plan preview for one insured person: name, age and sex as strings, plan entries, a total
 * premium and a thumbnail; Lombok generates accessors, equals, hashCode and toString.
 */
package com.alravio.product.api.model.resp.planbook;

import com.alravio.product.api.model.req.planbook.PlanDetailReq;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.io.Serializable;
import java.util.List;

@Getter
@Setter
@EqualsAndHashCode
@ToString
public class PreviewPlanResp implements Serializable {

    private static final long serialVersionUID = -1224817447114645102L;

    private String securityName;

    private String securityAge;

    private String securitySex;

    private List<PlanDetailReq> planInfoList;

    private Double totalPremium;

    /**
     * Declared as Object, so any value can be stored here, and equals and toString rely on that
     * value's own methods.
     */
    private Object dutyInfoRespList;

    private String thumbImg;
}
