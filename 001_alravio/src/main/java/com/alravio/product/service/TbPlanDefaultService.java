package com.alravio.product.service;

import com.baomidou.mybatisplus.service.IService;
import com.alravio.product.entity.TbPlanDefault;

/**
 * <p>
 * 计划生成的相关默认数据 服务类
 * </p>
 *
 */
public interface TbPlanDefaultService extends IService<TbPlanDefault> {

    /**
     * 查询产品的计划默认信息
     *
     * @param productId 产品id
     * @return 默认信息实体
     */
    TbPlanDefault queryPlanDefault(Long productId);
}
