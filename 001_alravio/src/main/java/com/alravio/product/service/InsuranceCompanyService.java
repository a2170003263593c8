package com.alravio.product.service;

import com.baomidou.mybatisplus.service.IService;
import com.alravio.product.entity.InsuranceCompany;

import java.util.List;
import java.util.Map;

public interface InsuranceCompanyService extends IService<InsuranceCompany> {

    /**
     * Company list filtered by company name; getAllCompany below applies no filter.
     */
    List<Map<String, Object>> queryCompanyList(String companyName);

    /**
     * 产品公司下拉列表
     *
     * @return
     */
    List<Map<String, Object>> getAllCompany();

}
