package com.alravio.product.service;

import com.baomidou.mybatisplus.service.IService;
import com.alravio.product.entity.ProductClause;

/**
 * <p>
 * 产品条款表 服务类
 * </p>
 *
 */
public interface ProductClauseService extends IService<ProductClause> {

}
