/*
 * Person fields (name, age, sex, birthday) sent as the security part of SavePlanReq, with
 * Lombok-generated accessors.
 */
package com.alravio.product.api.model.req.planbook;

import lombok.Data;

import java.io.Serializable;

@Data
public class SecurityReq implements Serializable {


    private static final long serialVersionUID = -4709386624897741797L;


    private Integer securityId;


    private String securityName;


    /**
     * Age and birthday are kept as separate strings, and nothing here keeps them consistent.
     */
    private String securityAge;


    private String securitySex;


    private String securityBirthday;


    private String projectId;

    private String userId;


}
