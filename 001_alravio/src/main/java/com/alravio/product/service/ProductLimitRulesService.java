/*
 * MyBatis-Plus service for product limit rule rows, extended with one batch method that takes a
 * list.
 */
package com.alravio.product.service;

import com.baomidou.mybatisplus.service.IService;
import com.alravio.product.entity.ProductLimitRules;

import java.util.List;

/**
 * <p>
 * 产品限额规则表 服务类
 * </p>
 *
 */
public interface ProductLimitRulesService extends IService<ProductLimitRules> {
    void batch(List<ProductLimitRules> insProductLimitRules);
}
