/*
 * Reads the insured person's side of a project on top of BaseMapper CRUD: premium and amount
 * totals, configured product lists and per-product risk data. Each query is keyed by a person id,
 * a project id or a product id.
 */
package com.alravio.product.dao;

import com.baomidou.mybatisplus.mapper.BaseMapper;
import com.alravio.product.entity.TbProjectPerson;
import com.alravio.product.pojo.GoodsPojo;
import com.alravio.product.pojo.ProductRiskPojo;
import com.alravio.product.pojo.ProjectAmountPojo;
import com.alravio.product.pojo.RiskAmountPojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 被险人方案表 Mapper 接口
 * </p>
 * 
 */
public interface TbProjectPersonDao extends BaseMapper<TbProjectPerson> {

	/**
	 * 根据方案ID获取被保人集合
	 * @param projectId
	 * @return
	 */
	List<TbProjectPerson> queryPersonList(String projectId);

	/**
	 * 计算被保人保费
	 * @param personId
	 * @return
	 */
	Double countTotalPrice(Integer personId);

	/**
	 * 查询保额
	 * @param personId
	 * @param productType
	 * @param type
	 * @return
	 */
	Double countTotalAmount(@Param("personId") Integer personId, @Param("productType") int productType, @Param("type") int type);

	/**
	 * 查询被保人配置产品列表
	 * @param personId
	 * @param productType
	 * @return
	 */
	List<GoodsPojo> queryPersonProductList(@Param("personId") Integer personId, @Param("productType")int productType);

	/**
	 * Returns amount rows for one person as ProjectAmountPojo, with personId bound by name.
	 */
	List<ProjectAmountPojo> riskAmountList(@Param("personId") Integer personId);

	/**
	 * Returns ProductRiskPojo rows for the plan products of one person.
	 */
	List<ProductRiskPojo> queryAllPlanProducts(@Param("personId") Integer personId);

	/**
	 * Is keyed by product id rather than person id, so its results do not depend on any one
	 * person.
	 */
	List<RiskAmountPojo> queryAllProductRisk(@Param(value = "productId") Long productId);

	/**
	 * Returns raw untyped maps, so callers must cast each value they read.
	 */
	List<Map> queryProductRiskAgeAmount(@Param(value = "productId") Long productId);

	/**
	 * Gives the same GoodsPojo result as queryPersonProductList, but selects by project id and
	 * takes no product type.
	 */
	List<GoodsPojo> queryPersonProductListByProjectId(String projectId);
}
