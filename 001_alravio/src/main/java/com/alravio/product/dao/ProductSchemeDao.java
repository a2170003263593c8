package com.alravio.product.dao;

import com.baomidou.mybatisplus.mapper.BaseMapper;
import com.alravio.product.entity.ProductScheme;

/**
 * <p>
  * 产品配置方案（单个配置项组合） Mapper 接口
 * </p>
 *
 */
public interface ProductSchemeDao extends BaseMapper<ProductScheme> {

}
