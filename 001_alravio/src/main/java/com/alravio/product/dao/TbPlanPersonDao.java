package com.alravio.product.dao;

import com.baomidou.mybatisplus.mapper.BaseMapper;
import com.alravio.product.entity.TbPlanPerson;
import com.alravio.product.entity.TbProjectPerson;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 计划书明细表 Mapper 接口
 * </p>
 * 
 */
public interface TbPlanPersonDao extends BaseMapper<TbPlanPerson> {

	/**
	 * 查询被保人信息
	 * @param planId
	 * @return
	 */
	TbProjectPerson queryPerson(String planId);


	/**
	 * @param planId
	 * @param personId
	 */
	void deletePlan(@Param("planId") String planId, @Param("personId") Integer personId);

	/**
	 * 1-数据库已有套餐，且无个人产品，不能再保存产品
	 * 2-数据库无套餐，也无个人产品，则按正常保存产品
	 * 3-数据库有套餐，也有个人产品，则按正常存套餐
	 * @param goodsId
	 * @param personId
	 * @return
	 */
	List<TbPlanPerson> checkSameGoods(@Param("goodsId")Integer goodsId, @Param("personId")Integer personId);

	/**
	 * 删除计划书
	 * @param projectId
	 */
	void deletePlanByProjectId(String projectId);
}
