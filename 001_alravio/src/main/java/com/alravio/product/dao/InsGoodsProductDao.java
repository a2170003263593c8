package com.alravio.product.dao;

import com.baomidou.mybatisplus.mapper.BaseMapper;
import com.alravio.product.entity.InsGoodsProduct;

/**
 * <p>
  * 套餐产品表 Mapper 接口
 * </p>
 *
 */
public interface InsGoodsProductDao extends BaseMapper<InsGoodsProduct> {

}
