package com.alravio.product.service;

import com.baomidou.mybatisplus.service.IService;
import com.alravio.product.entity.ProductProperty;

import java.util.List;

/**
 * <p>
 * 产品通用字段 服务类
 * </p>
 *
 */
public interface ProductPropertyService extends IService<ProductProperty> {

    /**
     * Finds one property by product id, group code and property code together, which is
     * expected to be unique.
     */
    ProductProperty queryPropertyByUnique(long productId, String groupCode, String propCode);

    /**
     * Saves a list of property rows in one call.
     */
    void batch(List<ProductProperty> productProperties);
}
