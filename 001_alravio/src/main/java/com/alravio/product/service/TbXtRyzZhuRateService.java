package com.alravio.product.service;

import com.baomidou.mybatisplus.service.IService;
import com.alravio.product.entity.TbXtRyzZhuRate;

/**
 * <p>
 * 人员责任项与系统（个人/团体）责任项关联 服务类
 * </p>
 *
 */
public interface TbXtRyzZhuRateService extends IService<TbXtRyzZhuRate> {

}
