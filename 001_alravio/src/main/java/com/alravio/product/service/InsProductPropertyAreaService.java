/*
 * MyBatis-Plus service for product area configuration rows, adding one batch operation over a list
 * of them.
 */
package com.alravio.product.service;

import com.baomidou.mybatisplus.service.IService;
import com.alravio.product.entity.InsProductPropertyArea;

import java.util.List;

/**
 * <p>
 * 险种区域配置表 服务类
 * </p>
 *
 */
public interface InsProductPropertyAreaService extends IService<InsProductPropertyArea> {
    void batch(List<InsProductPropertyArea> productPropertyAreas);
}
