/*
 * Supplies a product's default plan parameters by passing the product id straight to
 * TbPlanDefaultDao, alongside the generic MyBatis-Plus service methods.
 */
package com.alravio.product.service.impl;

import com.baomidou.mybatisplus.service.impl.ServiceImpl;
import com.alravio.product.dao.TbPlanDefaultDao;
import com.alravio.product.entity.TbPlanDefault;
import com.alravio.product.service.TbPlanDefaultService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 *
 * 方案默认参数 服务实现类
 *
 *
 */
@Service
public class TbPlanDefaultServiceImpl extends ServiceImpl<TbPlanDefaultDao, TbPlanDefault> implements TbPlanDefaultService {

    @Autowired
    private TbPlanDefaultDao planDefaultDao;

    @Override
    public TbPlanDefault queryPlanDefault(Long productId) {
        return planDefaultDao.queryPlanDefault(productId);
    }
}
