/*
 * Looks up a single product property by product, group and property code, and saves property lists
 * in bulk.
 */
package com.alravio.product.service.impl;

import com.baomidou.mybatisplus.service.impl.ServiceImpl;
import com.alravio.product.dao.ProductPropertyDao;
import com.alravio.product.entity.ProductProperty;
import com.alravio.product.service.ProductPropertyService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>
 * 保险项目-扩展元素 服务实现类
 * </p>
 *
 */
@Service
public class ProductPropertyServiceImpl extends ServiceImpl<ProductPropertyDao, ProductProperty> implements ProductPropertyService {

    @Autowired
    ProductPropertyDao propertyDao;

    @Override
    public ProductProperty queryPropertyByUnique(long productId, String groupCode, String propCode) {
        // The probe entity carries the three lookup values, and selectOne matches on its set
        // fields; it returns null when no row matches.
        ProductProperty property=new ProductProperty();
        property.setProductId(productId);
        property.setPropCode(propCode);
        property.setGroupCode(groupCode);
        return propertyDao.selectOne(property);
    }
    /**
     * One transaction per call, so a failed row rolls back the whole list.
     */
    @Transactional
    @Override
    public void batch(List<ProductProperty> properties) {
        this.insertBatch(properties);
    }
}
