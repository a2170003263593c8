/*
 * Manages policyholder records tied to insured persons: lookups by person or by person plus goods,
 * deletion by person, and goods and product id pairs for a project.
 */
package com.alravio.product.dao;

import com.baomidou.mybatisplus.mapper.BaseMapper;
import com.alravio.product.entity.TbProjectPersonHolder;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
  * 投保人方案表 Mapper 接口
 * </p>
 *
 */
public interface TbProjectPersonHolderDao extends BaseMapper<TbProjectPersonHolder> {

	/**
	 * 根据被保人ID获取投保人信息
	 * @param personId
	 * @return
	 */
	List<TbProjectPersonHolder> getHolderByPersonId(Integer personId);

	/**
	 * 根据被保人ID和商品ID获取投保人信息
	 * @param personId
	 * @return
	 */
    TbProjectPersonHolder getHolderByPersonIdAndGoodsId(@Param("personId")Integer personId,@Param("goodsId") Integer goodsId);

	/**
	 * Deletes holder rows by person id and returns nothing, so the caller cannot see how many rows
	 * were removed.
	 */
	void deleteHolderByPersonId(Integer personId);

	/**
	 * Returns one map per row, with integer ids keyed by column name.
	 */
	List<Map<String, Integer>> getGoodsAndProductIdByProjectId(String projectId);
}
