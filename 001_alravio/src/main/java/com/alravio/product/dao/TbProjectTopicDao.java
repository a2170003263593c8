/*
 * Adds an unfiltered findAll over TbProjectTopic rows to BaseMapper CRUD.
 */
package com.alravio.product.dao;

import com.baomidou.mybatisplus.mapper.BaseMapper;
import com.alravio.product.entity.TbProjectTopic;

import java.util.List;

/**
 * <p>
  * 计划真相表 Mapper 接口
 * </p>
 *
 */
public interface TbProjectTopicDao extends BaseMapper<TbProjectTopic> {

	/**
	 * Takes no arguments and returns every row as an entity.
	 */
	List<TbProjectTopic> findAll();
}
