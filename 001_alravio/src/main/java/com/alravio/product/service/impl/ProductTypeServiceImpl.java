package com.alravio.product.service.impl;

import com.baomidou.mybatisplus.service.impl.ServiceImpl;
import com.alravio.product.dao.ProductTypeDao;
import com.alravio.product.entity.ProductType;
import com.alravio.product.service.ProductTypeService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 产品类型 服务实现类
 * </p>
 *
 *
 */
@Service
public class ProductTypeServiceImpl extends ServiceImpl<ProductTypeDao, ProductType> implements ProductTypeService {

}
