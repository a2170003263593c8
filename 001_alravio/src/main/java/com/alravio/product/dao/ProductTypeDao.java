package com.alravio.product.dao;

import com.baomidou.mybatisplus.mapper.BaseMapper;
import com.alravio.product.entity.ProductType;

import java.util.List;

/**
 * <p>
  * 产品分类表 Mapper 接口
 * </p>
 *
 */
public interface ProductTypeDao extends BaseMapper<ProductType> {

    /**
     * Lists the product types of one product.
     */
    List<ProductType> queryProductTypeList(Long productId);
}
