package com.alravio.product.service;

import com.baomidou.mybatisplus.service.IService;
import com.alravio.product.entity.TbInsDisease;
import com.alravio.product.entity.TbPlan;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 险种疾病须知 服务类
 * </p>
 *
 */
public interface TbInsDiseaseService extends IService<TbInsDisease> {

    /**
     * 根据产品id和系统（个人/团体）获取疾病须知信息
     *
     * @param plan 计划
     * @return 疾病信息列表
     */
    List<Map<String, Object>> findDiseaseList(TbPlan plan);
}
