package com.alravio.product.dao;

import com.baomidou.mybatisplus.mapper.BaseMapper;
import com.alravio.product.entity.ProductOption;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
  * 产品配置项表 Mapper 接口
 * </p>
 *
 */
public interface ProductOptionDao extends BaseMapper<ProductOption> {

	/**
	 * 查询产品配置项
	 * @param productId
	 * @param optionCode
	 * @param optionValue
	 * @return
	 */
	ProductOption queryOptionByParam(@Param("productId") long productId, @Param("optionCode") String optionCode, @Param("optionValue")String optionValue);

	/**
	 * 根据配置项编码查询
	 * @param productId
	 * @param optionCode
	 * @return
	 */
	List<ProductOption> queryByOptionCode(@Param("productId") Long productId, @Param("optionCode") String optionCode);

	/**
	 * 查询详细配置
	 * @param productId
	 * @param optionCode
	 * @param optionValue
	 * @return
	 */
	ProductOption queryProductOptionByParam(@Param("productId") long productId, @Param("optionCode") String optionCode, @Param("optionValue") String optionValue);
}
