/*
 * Serializable product summary with Lombok @Data accessors. attatch and calType carry the small
 * integer codes listed on each field.
 */
package com.alravio.product.api.model.DTO;

import lombok.Data;

import java.io.Serializable;

/**
 * 产品信息
 */
@Data
public class ProductDTO implements Serializable {

    /**
     * A fixed UID keeps serialized instances readable across recompiles; changing it breaks
     * exchange with peers built on the old value.
     */
    private static final long serialVersionUID = -8027430314373269483L;

    /**
     * 产品id
     */
    private Long id;

    /**
     * 产品名称
     */
    private String productName;

    /**
     * 产品编码
     */
    private String productCode;

    /**
     * 销售编码
     */
    private String salesCode;

    /**
     * 公司编码
     */
    private String companyCode;

    /**
     * 0主险 1附加险
     */
    private Integer attatch;

    /**
     * 计算方式 1保额算保费 2保费算保额
     */
    private Integer calType;
}
