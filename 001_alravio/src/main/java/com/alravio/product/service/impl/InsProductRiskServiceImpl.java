/*
 * Stores product risk rows in bulk and counts the risk rows recorded for a product, through
 * MyBatis-Plus and InsProductRiskDao.
 */
package com.alravio.product.service.impl;

import com.baomidou.mybatisplus.service.impl.ServiceImpl;
import com.alravio.product.dao.InsProductRiskDao;
import com.alravio.product.entity.InsProductRisk;
import com.alravio.product.service.InsProductRiskService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>
 * 保险项目-保险责任定义 服务实现类
 * </p>
 *
 */
@Service
public class InsProductRiskServiceImpl extends ServiceImpl<InsProductRiskDao, InsProductRisk> implements InsProductRiskService {

    @Autowired
    private InsProductRiskDao insProductRiskDao;

    /**
     * Runs in one transaction, so a runtime failure on any row rolls back the whole list.
     */
    @Transactional
    @Override
    public void batch(List<InsProductRisk> risks) {
        this.insertBatch(risks);
    }


    @Override
    public int countByProductId(Long productId) {
        return insProductRiskDao.countByProductId(productId);
    }
}
