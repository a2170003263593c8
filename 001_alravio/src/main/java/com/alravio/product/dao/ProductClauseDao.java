package com.alravio.product.dao;

import com.baomidou.mybatisplus.mapper.BaseMapper;
import com.alravio.product.entity.ProductClause;

/**
 * <p>
  * 产品条款关联表 Mapper 接口
 * </p>
 *
 */
public interface ProductClauseDao extends BaseMapper<ProductClause> {

}
