package com.alravio.product.service;

import com.baomidou.mybatisplus.service.IService;
import com.alravio.product.entity.TbInsRate;

/**
 * <p>
 * 产品保费表 服务类
 * </p>
 *
 */
public interface TbInsRateService extends IService<TbInsRate> {

}
