package com.alravio.product.pojo;

import lombok.Data;

/**
 * 保险公司信息
 */
@Data
public class CompanyPojo {

    /**
     * Same id, companyCode and shortName as InsuranceCompany, without the full name.
     */
    private Integer id; //保险公司id

    private String companyCode; //公司编码

    private String shortName; //公司简称

}
