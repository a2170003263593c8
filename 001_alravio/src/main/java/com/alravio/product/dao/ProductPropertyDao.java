package com.alravio.product.dao;

import com.baomidou.mybatisplus.mapper.BaseMapper;
import com.alravio.product.entity.ProductProperty;

/**
 * <p>
  * 产品属性表 Mapper 接口
 * </p>
 *
 */
public interface ProductPropertyDao extends BaseMapper<ProductProperty> {

}
