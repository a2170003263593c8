package com.alravio.product.dao;

import com.baomidou.mybatisplus.mapper.BaseMapper;
import com.alravio.product.entity.TbInsDisease;

import java.util.List;

/**
 * <p>
  * 疾病屏蔽表 Mapper 接口
 * </p>
 *
 */
public interface TbInsDiseaseDao extends BaseMapper<TbInsDisease> {

	/**
	 * 查询根节点
	 * @return
	 * @param productId
	 */
	TbInsDisease findRoot(String productId);

	/**
	 * 查询子节点
	 * @return
	 * @param id
	 */
	List<TbInsDisease> findChilds(Integer id);
}
