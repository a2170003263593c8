/*
 * Adds a per-product count to MyBatis-Plus CRUD for InsProductRisk rows.
 */
package com.alravio.product.dao;

import com.baomidou.mybatisplus.mapper.BaseMapper;
import com.alravio.product.entity.InsProductRisk;

/**
 * 产品责任表 Dao 接口
 *
 */
public interface InsProductRiskDao extends BaseMapper<InsProductRisk> {

	/**
	 * Returns the count as an int for one Long product id.
	 */
	int countByProductId(Long productId);
}
