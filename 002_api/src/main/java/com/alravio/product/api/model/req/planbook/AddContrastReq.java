/*
 * Carries the data for adding one item to a contrast: its ids and type, the insured's and holder's
 * age, sex and birthday, the sum-insured details, and display data.
 */
package com.alravio.product.api.model.req.planbook;

import com.alravio.product.api.model.resp.planbook.PlanDetailResp;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class AddContrastReq implements Serializable {

    private static final long serialVersionUID = -5061181788329338970L;

    private String contrastDetailId;
    private String contrastId;
    private String type;
    /**
     * 保险金额信息
     */
    private List<PlanDetailResp> planDetails;
    /**
     * Ages and birthdays are separate strings, and nothing here checks that they agree.
     */
    private String securityAge;
    private String securitySex;
    private String holderAge;
    private String holderSex;
    /**
     * 用户ID
     */
    private String userId;
    private String thumbImg;
    private String companyName;
    private String securityBirthday;
    private String holderBirthday;
}
