/*
 * Serializable request with two persons' age and sex as strings, a productCodes string and an
 * integer type; Lombok's @Data supplies accessors, equals, hashCode and toString.
 */
package com.alravio.product.api.model.req.planbook;

import lombok.Data;

import java.io.Serializable;

@Data
public class InitContrastPageReq implements Serializable {
    private static final long serialVersionUID = 2376087263664877398L;

    /**
     * 安心年龄
     */
    private String securityAge;

    /**
     * 安心性别
     */
    private String securitySex;

    /**
     * 投保年龄
     */
    private String holderAge;

    /**
     * 投保性别
     */
    private String holderSex;

    /**
     * 产品代码，多个用，分割
     */
    private String productCodes;

    /**
     * 类型
     */
    private Integer type;


}
