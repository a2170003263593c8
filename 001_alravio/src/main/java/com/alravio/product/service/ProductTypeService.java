package com.alravio.product.service;

import com.baomidou.mybatisplus.service.IService;
import com.alravio.product.entity.ProductType;

/**
 * <p>
 * 产品分类表 服务类
 * </p>
 *
 */
public interface ProductTypeService extends IService<ProductType> {

}
