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
     * Plan ids are passed as strings here, but freemarker2Pdf takes an Integer plan id.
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
     * @param goodsId   商品id
     * @param projectId 项目id
     */
    void delPlan(String planId, Integer goodsId, String projectId);

    /**
     * 计划下的保险保障
     *
     * @param plan 计划
     * @return
     */
    List<ProductBenefitMap> getBenefit(TbPlan plan);

    /**
     * 通过goodsId,查询商品信息、保险方案、公司信息
     *
     * @param goodsId 商品id
     * @return 商品信息、保险方案、公司信息
     */
    ProjectGoodsInfoPojo getProjectGoodsInfo(Integer goodsId);

    /**
     * Renders the named template for a plan to a PDF document and returns a String.
     */
    String freemarker2Pdf(Integer planId, String templateName, String docName);

    /**
     * Returns a list of row maps for the given plan.
     */
    List<Map<String, Object>> getModel(String planId);

}
