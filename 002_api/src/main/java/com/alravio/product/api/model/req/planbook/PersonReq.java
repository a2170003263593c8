/*
 * Serializable pair of securitySex and securityAge strings, with accessors and equality generated
 * by Lombok.
 */
package com.alravio.product.api.model.req.planbook;

import lombok.Data;

import java.io.Serializable;

@Data
public class PersonReq implements Serializable {

    private static final long serialVersionUID = -3088066025677787216L;

    /** 安心性别 */
    private String securitySex;

    /** 安心年龄 */
    private String securityAge;

}
