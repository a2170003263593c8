/*
 * MyBatis-Plus service for risk item rows, adding a list batch operation and a count of rows per
 * product id.
 */
package com.alravio.product.service;

import com.baomidou.mybatisplus.service.IService;
import com.alravio.product.entity.InsProductRisk;

import java.util.List;

/**
 * <p>
 * 险种责任项表 服务类
 * </p>
 *
 */
public interface InsProductRiskService extends IService<InsProductRisk> {
    void batch(List<InsProductRisk> insProductRisks);

    int countByProductId(Long productId);
}
