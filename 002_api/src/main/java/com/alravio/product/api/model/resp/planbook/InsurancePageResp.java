/*
 * A serializable pair of a String project id and an Integer person id, with Lombok-generated
 * accessors.
 */
package com.alravio.product.api.model.resp.planbook;

import lombok.Data;

import java.io.Serializable;

@Data
public class InsurancePageResp implements Serializable {

    private static final long serialVersionUID = -2594138995830348121L;

    private String projectId;

    private Integer personId;

}
