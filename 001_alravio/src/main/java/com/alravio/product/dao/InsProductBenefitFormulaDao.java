/*
 * Gives MyBatis-Plus CRUD access to InsProductBenefitFormula records through inherited BaseMapper
 * methods only.
 */
package com.alravio.product.dao;

import com.baomidou.mybatisplus.mapper.BaseMapper;
import com.alravio.product.entity.InsProductBenefitFormula;

public interface InsProductBenefitFormulaDao extends BaseMapper<InsProductBenefitFormula> {

}
