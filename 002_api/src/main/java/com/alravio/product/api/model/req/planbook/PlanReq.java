/*
 * Request bean naming a plan by plan id, security id, project id and product code, with accessors
 * supplied by Lombok @Data.
 */
package com.alravio.product.api.model.req.planbook;

import java.io.Serializable;

import lombok.Data;

@Data
public class PlanReq implements Serializable {

    private static final long serialVersionUID = -48108790886785061L;
    
    private String planId;
    
    private Integer securityId;
    
    private String projectId;

    private String productCode;
}
