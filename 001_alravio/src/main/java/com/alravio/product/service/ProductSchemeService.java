/*
 * MyBatis-Plus service for insurance schemes. Its batchRate takes rate pojos, not scheme entities,
 * together with their product id.
 */
package com.alravio.product.service;

import com.baomidou.mybatisplus.service.IService;
import com.alravio.product.entity.ProductScheme;
import com.alravio.product.pojo.InsRatePojo;

import java.util.List;

/**
 * <p>
 * 产品保险方案表 服务类
 * </p>
 *
 */
public interface ProductSchemeService extends IService<ProductScheme> {
    void batchRate(List<InsRatePojo> insRatePojos, long productId);
}
