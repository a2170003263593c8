package com.alravio.product.dao;

import com.baomidou.mybatisplus.mapper.BaseMapper;
import com.alravio.product.entity.ProductLimitRules;

import java.util.List;

/**
 * 产品限制规则 Mapper 接口
 *
 */
public interface ProductLimitRulesDao extends BaseMapper<ProductLimitRules> {

	/**
	 * 根据产品id查询所有限制规则
	 * @param productId 产品id
	 * @return List<ProductLimitRules>
	 */
	List<ProductLimitRules> queryLimitRules(Long productId);
}
