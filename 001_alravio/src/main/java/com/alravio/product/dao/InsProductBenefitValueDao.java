/*
 * Maps InsProductBenefitValue rows through MyBatis-Plus BaseMapper CRUD plus one filtered list
 * query.
 */
package com.alravio.product.dao;

import com.baomidou.mybatisplus.mapper.BaseMapper;
import com.alravio.product.entity.InsProductBenefitValue;
import com.alravio.product.pojo.BenefitQueryPojo;

import java.util.List;

public interface InsProductBenefitValueDao extends BaseMapper<InsProductBenefitValue> {

	/**
	 * Returns benefit values matching the criteria carried in a BenefitQueryPojo.
	 */
	List<InsProductBenefitValue> queryBenefitValueList(BenefitQueryPojo pojo);

}
