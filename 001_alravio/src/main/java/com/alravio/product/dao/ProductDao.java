/*
 * Queries products for listings and detail views on top of BaseMapper CRUD, returning entities,
 * DTOs, AdditionalVO rows or raw column maps.
 */
package com.alravio.product.dao;

import com.baomidou.mybatisplus.mapper.BaseMapper;
import com.alravio.product.api.model.DTO.ProductDTO;
import com.alravio.product.entity.Product;
import com.alravio.product.pojo.AdditionalVO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 产品信息表 Mapper 接口
 * </p>
 *
 */
public interface ProductDao extends BaseMapper<Product> {

	/**
	 * Returns all products as column-name maps rather than Product entities.
	 */
	List<Map<String, Object>> findAll();

	/**
	 * 查询附加险
	 * @return
	 */
	List<AdditionalVO> queryAdditionalList();

	/**
	 * Has the same no-argument form as findAll, but maps rows to Product entities.
	 */
	List<Product> findAllExtIns();



    /**
     * Takes one name string, and rows come back as column maps.
     */
    List<Map<String, Object>> getAllLikeName(String name);

	/**
	 * 根据产品id查询产品详情
	 * @param productId
	 * @return
	 */
	Map<String, Object> getProductByIdForAuxo(Long productId);

	/**
	 * Both arguments are bound by name, and payPeriodFlag is passed as a String.
	 */
	List<Map<String,Object>> getProductRiskAgeAmount(@Param(value = "productId") Long productId, @Param(value = "payPeriodFlag")String payPeriodFlag);

    /**
     * Maps each row for the given company code into a ProductDTO.
     */
    List<ProductDTO> listByCompanyCode(@Param(value = "companyCode")String companyCode);
}
