/*
 * Serializable holder of one policyholder's details, with age and birthday kept as plain strings,
 * so no format or range is checked here; Lombok's @Data generates accessors, equals, hashCode and
 * toString.
 */
package com.alravio.product.api.model.req.planbook;

import lombok.Data;

import java.io.Serializable;

@Data
public class HolderReq implements Serializable {
    private static final long serialVersionUID = 3033190476656562119L;

    /**
     * 表id
     */
    private Integer holderId;

    /**
     * 投保人姓名
     */
    private String holderName;

    /**
     * 投保年龄
     */
    private String holderAge;

    /**
     * 投保性别
     */
    private String holderSex;

    /**
     * 投保人生日
     */
    private String holderBirthday;
    /**
     * 安全投保人
     */
    private String securityHolderStatus;
}
