/*
 * Paged company query by company code and short name, with page fields inherited from PageReq.
 */
package com.alravio.product.api.model.req.planbook;

import com.entity.request.PageReq;
import lombok.Data;

@Data
public class CompanyListReq extends PageReq {

    /**
     * 公司编码
     */
    private String companyCode;

    /**
     * 公司简称
     */
    private String shortName;
}
