package com.alravio.product.dao;

import com.baomidou.mybatisplus.mapper.BaseMapper;
import com.alravio.product.entity.TbPlanDefault;

/**
 * <p>
  * 计划书默认配置表 Mapper 接口
 * </p>
 *
 */
public interface TbPlanDefaultDao extends BaseMapper<TbPlanDefault> {

	/**
	 * 查询计划书默认配置
	 * @param productId
	 * @return
	 */
	TbPlanDefault queryPlanDefault(Long productId);
}
