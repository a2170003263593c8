package com.alravio.product.service;

import com.baomidou.mybatisplus.service.IService;
import com.alravio.product.entity.ProductSchemeOption;

/**
 * <p>
 * 产品保险方案选项表 服务类
 * </p>
 *
 */
public interface ProductSchemeOptionService extends IService<ProductSchemeOption> {

}
