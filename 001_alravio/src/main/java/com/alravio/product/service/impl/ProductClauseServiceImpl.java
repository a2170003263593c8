package com.alravio.product.service.impl;

import com.baomidou.mybatisplus.service.impl.ServiceImpl;
import com.alravio.product.dao.ProductClauseDao;
import com.alravio.product.entity.ProductClause;
import com.alravio.product.service.ProductClauseService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 保险-条款 服务实现类
 * </p>
 *
 */
@Service
public class ProductClauseServiceImpl extends ServiceImpl<ProductClauseDao, ProductClause> implements ProductClauseService {

}
