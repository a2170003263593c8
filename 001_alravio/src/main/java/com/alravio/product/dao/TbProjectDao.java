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
	 * @param projectId
	 * @return
	 */
	Map<String, Object> countTotalPrice(String projectId);

	/**
	 * 获取客户集合
	 * @param brokerId
	 * @return
	 */
	List<TbProject> queryProjectList(String brokerId);

	/**
	 * 根据方案ID获取方案对象
	 * @param projectId
	 * @return
	 */
	TbProject queryByProjectId(String projectId);


	/**
	 * 查询方案下的险种数量
	 * @param personId
	 * @return
	 */
	Integer countProductNumByPersonId(Integer personId);
}
