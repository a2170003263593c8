/*
 * Request for an edit page: the product code, the project and plan ids, and the person given both
 * as a numeric id and as a PersonReq.
 */
package com.alravio.product.api.model.req.planbook;

import lombok.Data;

import java.io.Serializable;

@Data
public class EditPageReq implements Serializable {

    private static final long serialVersionUID = -3482896287551882430L;

    private String productCode;

    private Integer personId;

    private String projectId;

    private PersonReq person;

    private String planId;
}
