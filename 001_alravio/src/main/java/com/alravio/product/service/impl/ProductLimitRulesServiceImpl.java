/*
 * Saves product limit rules in bulk through MyBatis-Plus insertBatch.
 */
package com.alravio.product.service.impl;

import com.baomidou.mybatisplus.service.impl.ServiceImpl;
import com.alravio.product.dao.ProductLimitRulesDao;
import com.alravio.product.entity.ProductLimitRules;
import com.alravio.product.service.ProductLimitRulesService;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class ProductLimitRulesServiceImpl extends ServiceImpl<ProductLimitRulesDao, ProductLimitRules> implements ProductLimitRulesService {

    /**
     * The surrounding transaction makes the list all-or-nothing: a runtime failure on any row
     * rolls back the rows inserted before it.
     */
    @Transactional
    @Override
    public void batch(List<ProductLimitRules> rules) {
        this.insertBatch(rules);
    }
}
