/*
 * Filter criteria for a product list query, carried as a serializable bean whose accessors Lombok
 * generates; it extends PageReq, so that parent's fields travel with these filters.
 */
package com.alravio.product.api.model.req.planbook;

import com.entity.request.PageReq;
import lombok.Data;

import java.io.Serializable;

@Data
public class ProductListReq extends PageReq implements Serializable {


    private static final long serialVersionUID = -8176541431483316265L;


    //保险公司编码
    private String companyCode;

    private String productName;

    private String productType;

    private String isSale;

    private Integer wnFlag;

    private String productCode;

    private String mainAttachmentType;

    private String type;

    /**
     * Stays "1" unless the caller sets another value.
     */
    private String requestSource = "1";

    /**
     * 同步业务员时需要填写
     */
    private String orgNo;
}
