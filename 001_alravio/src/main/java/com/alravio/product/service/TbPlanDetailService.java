package com.alravio.product.service;

import com.baomidou.mybatisplus.service.IService;
import com.alravio.product.entity.Product;
import com.alravio.product.entity.TbPlanDetail;
import com.alravio.product.pojo.OptionPojo;
import com.alravio.product.pojo.PlanDetailListPojo;

import java.util.List;

/**
 * <p>
 * 计划详情 服务类
 * </p>
 *
 */
public interface TbPlanDetailService extends IService<TbPlanDetail> {

    /**
     * 生成计划
     *
     * @param planId
     * @param product
     * @param options
     */
    public String createPlan(String planId, Product product, List<OptionPojo> options);

    /**
     * 获取计划下详情列表
     *
     * @param planId
     * @return
     */
    public List<PlanDetailListPojo> queryPlanDetailList(String planId);

    /**
     * Returns the premium total for a plan as a Double.
     */
    public Double countPrem(String planId);

    /**
     * 修改承保信息—与生成计划一致
     *
     * @param productId
     * @param planId
     * @param options
     */
    public void editPlan(Long productId, String planId, List<OptionPojo> options);

    /**
     * Returns the detail entities of a plan, while queryPlanDetailList returns list pojos.
     */
    List<TbPlanDetail> queryDetailList(String planId);

    /**
     * Removes one product's external insurance detail from a plan.
     */
    void delExtInsPlanDetail(Long productId, String planId);

    /**
     * Looks up a single detail by plan id and product id.
     */
    PlanDetailListPojo queryPlanDetail(String planId, long productId);
}
