package com.alravio.product.dao;

import com.baomidou.mybatisplus.mapper.BaseMapper;
import com.alravio.product.entity.TbPlanDetail;
import com.alravio.product.pojo.GoodsDetailListPojo;
import com.alravio.product.pojo.PlanDetailListPojo;
import com.alravio.product.pojo.PdfGroupComPojo;
import com.alravio.product.pojo.PlanAmountAndPremium;

import java.util.List;

/**
 * <p>
  *  计划书明细Dao接口
 * </p>
 *
 */
public interface TbPlanDetailDao extends BaseMapper<TbPlanDetail> {

	/**
	 * @param planId 计划书ID
	 * @return List<PlanDetailListPojo>
	 */
	List<PlanDetailListPojo> queryPlanDetailList(String planId);

	/**
	 * 总保费计算
	 * @param planId
	 * @return
	 */
	Double countPrem(String planId);

	/**
	 * 查询个人计划书明细
	 * @param planId
	 * @return
	 */
	List<TbPlanDetail> queryDetailList(String planId);

	/**
	 * 查询险种计划书明细
	 * @param planId
	 * @param productId
	 * @return
	 */
    PlanDetailListPojo queryPlanDetail(String planId, long productId);

	/**
	 * 查询套餐计划书明细
	 * @param personId
	 * @return
	 */
	List<GoodsDetailListPojo> queryGoodsPlanDetailList(Integer personId);

	/**
	 * 查询计划书保费和保额
	 * @param planId
	 * @return
	 */
	PlanAmountAndPremium queryAmountAndPremium(String planId);

	/**
	 * 通过personid 查找plandetailid
	 * @param personId
	 * @return
	 */
	List<TbPlanDetail> queryPlanDetailsByPersonId(Integer personId);

	/**
	 * 查询PDF团队险信息
	 * @param personId
	 * @param productType
	 * @return
	 */
	List<PdfGroupComPojo> queryGroupComByPersonId(Integer personId, Integer productType);
}
