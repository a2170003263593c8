package com.alravio.product.service;

import com.baomidou.mybatisplus.service.IService;
import com.alravio.product.entity.TbPlanPerson;

/**
 * <p>
 * 计划下受保人信息 服务类
 * </p>
 *
 */
public interface TbPlanPersonService extends IService<TbPlanPerson> {

}
