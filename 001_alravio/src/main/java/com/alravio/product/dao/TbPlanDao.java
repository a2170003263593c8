package com.alravio.product.dao;

import com.baomidou.mybatisplus.mapper.BaseMapper;
import com.alravio.product.api.model.req.planbook.PlanBookSummaryReq;
import com.alravio.product.api.model.resp.planbook.PlanBookSummaryResp;
import com.alravio.product.entity.InsProductRisk;
import com.alravio.product.entity.Product;
import com.alravio.product.entity.ProductClause;
import com.alravio.product.entity.TbPlan;

import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * <p>
 * 计划书表 Mapper 接口
 * </p>
 * 
 */
@Repository
public interface TbPlanDao extends BaseMapper<TbPlan> {

	/**
	 * 查询计划书条款列表
	 * @param planId
	 * @return
	 */
	List<ProductClause> queryPlanClauses(String planId);

	/**
	 * 查询计划书所包含责任
	 * @param planId
	 * @return
	 */
	List<InsProductRisk> queryPlanRiskList(String planId);

	/**
	 * 查询计划书下的所有产品
	 * @param projectId
	 * @return
	 */
	List<Product> queryPlanProduct(String projectId);

	/**
	 * 根据方案ID获取计划列表
	 * @param projectId
	 * @return
	 */
	List<TbPlan> queryByProjectId(String projectId);

	/**
	 * 保险总保费
	 * @param personId
	 * @return
	 */
	double sumPriceByPersonId(Integer personId);
		/**
	 * 根据方案id 计算险种个数
	 * @param personId
	 * @return
	 */
	Integer existPlanByPersonId(Integer personId);
	/**
	 * 查询计划书下汇总数据
	 * @param planBookSummaryReq
	 * @return
	 */
	PlanBookSummaryResp querySummary(PlanBookSummaryReq planBookSummaryReq);
}
