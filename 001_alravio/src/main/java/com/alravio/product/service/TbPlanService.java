package com.alravio.product.service;

import com.baomidou.mybatisplus.service.IService;
import com.alravio.product.entity.TbPlan;
import com.alravio.product.pojo.CreatePlanPojo;
import com.alravio.product.pojo.ProductBenefitMap;
import com.alravio.product.pojo.ProjectGoodsInfoPojo;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 计划计划书表 服务类
 * </p>
 *
 */
public interface TbPlanService extends IService<TbPlan> {

    /**
     * Looks up a plan by its plan id.
     */
    TbPlan queryByPlanId(String planId);

    /**
     * 计划书基本信息
     *
     * @param plan 当前计划
     * @return map基础信息
     */
    Map<String, Object> getPlanInfoMap(TbPlan plan);

    /**
     * Creates a plan from the fields in the CreatePlanPojo.
     */
    void createPlan(CreatePlanPojo createPlanPojo);

    /**
     * 删除计划
     *
     * @param planId    计划id
     * @param personId  被保人id
     * @param projectId 项目id
     */
    void delPlan(String planId, Integer personId, String projectId);

    /**
     * 计划下的保险保障
     *
     * @param plan 计划
     * @return
     */
    List<ProductBenefitMap> getBenefit(TbPlan plan);

    /**
     * 通过personId,查询被保人的商品信息、保险方案、条款
     *
     * @param personId 被保人id
     * @return 商品信息、保险方案、条款
     */
    ProjectGoodsInfoPojo getProjectGoodsInfo(Integer personId);

    /**
     * Titles the topic's cover with the name, puts it before the stored plan-book PDF and returns
     * the key of the merged PDF.
     */
    String freemarker2Pdf(Integer topicId, String name, String pdf);

    /**
     * Returns one map per insured person of the given project.
     */
    List<Map<String, Object>> getModel(String projectId);

}
