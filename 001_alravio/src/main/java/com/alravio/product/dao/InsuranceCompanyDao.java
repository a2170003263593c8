/*
 * Reads insurance companies through BaseMapper CRUD, a name-filtered list of column maps, and
 * CompanyPojo lookups by code or for every company.
 */
package com.alravio.product.dao;

import com.baomidou.mybatisplus.mapper.BaseMapper;
import com.alravio.product.entity.InsuranceCompany;
import com.alravio.product.pojo.CompanyPojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 保险公司表 Mapper 接口
 * </p>
 */
public interface InsuranceCompanyDao extends BaseMapper<InsuranceCompany> {

    /**
     * Each row comes back as a map of column name to value, and companyName is bound by that name.
     */
    List<Map<String, Object>> queryCompanyList(@Param("companyName") String companyName);

    /**
     * Looks up one company's description as a CompanyPojo by its code.
     */
    CompanyPojo queryCompanyDescByCode(String code);

    /**
     * Returns every company as a CompanyPojo.
     */
    List<CompanyPojo> getAllCompany();
}
