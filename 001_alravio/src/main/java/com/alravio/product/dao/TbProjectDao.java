package com.alravio.product.dao;

import com.baomidou.mybatisplus.mapper.BaseMapper;
import com.alravio.product.entity.TbProject;

import java.util.List;
import java.util.Map;

/**
 * <p>
  * 计划书方案表 Mapper 接口
 * </p>
 *
 */
public interface TbProjectDao extends BaseMapper<TbProject> {

	/**
	 * 计算方案总价格和保额
	 * @param pojo
	 * @return
	 */
	Map<String, Object> countTotalPrice(String pojo);

	/**
	 * 获取客户集合
	 * @param customerId
	 * @return
	 */
	List<TbProject> queryProjectList(String customerId);

	/**
	 * 根据方案ID获取方案对象
	 * @param planId
	 * @return
	 */
	TbProject queryByProjectId(String planId);


	/**
	 * 查询方案下的险种数量
	 * @param personId
	 * @return
	 */
	Integer countProductNumByPersonId(Integer personId);
}
