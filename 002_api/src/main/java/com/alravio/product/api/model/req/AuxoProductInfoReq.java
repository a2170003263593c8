/*
 * Query for one product's information, with Lombok @Data accessors. The product id and every age
 * and period travel as strings, while amount and price use BigDecimal to keep exact decimal
 * values.
 */
package com.alravio.product.api.model.req;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Auxo 产品信息查询请求
 */
@Data
public class AuxoProductInfoReq implements Serializable {

    /**
     * A fixed UID keeps both sides of serialization compatible; changing it breaks that.
     */
    private static final long serialVersionUID = 8144335228589602396L;

    /**
     * 产品id
     */
    private String productId;

    /**
     * 交费期间
     */
    private String payDur;

    /**
     * 已交费期间
     */
    private String premPayDur;

    /**
     * 保额
     */
    private BigDecimal amount;

    /**
     * 保费
     */
    private BigDecimal price;

    /**
     * 投保年龄
     */
    private String age;

    /**
     * 当前年龄
     */
    private String nowAge;

    /**
     * 最大年龄
     */
    private String ageMax;

    /**
     * 领取年龄
     */
    private String receiveAge;

    /**
     * 性别
     */
    private String sex;
}
