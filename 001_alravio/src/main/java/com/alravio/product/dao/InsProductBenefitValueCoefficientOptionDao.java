/*
 * Exposes only the inherited MyBatis-Plus BaseMapper insert, select, update and delete operations
 * for InsProductBenefitValueCoefficientOption rows.
 */
package com.alravio.product.dao;

import com.baomidou.mybatisplus.mapper.BaseMapper;
import com.alravio.product.entity.InsProductBenefitValueCoefficientOption;

public interface InsProductBenefitValueCoefficientOptionDao extends BaseMapper<InsProductBenefitValueCoefficientOption> {

}
