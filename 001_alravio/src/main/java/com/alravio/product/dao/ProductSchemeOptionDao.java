package com.alravio.product.dao;

import com.baomidou.mybatisplus.mapper.BaseMapper;
import com.alravio.product.entity.ProductSchemeOption;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
  * 套餐配置关联表 Mapper 接口
 * </p>
 *
 */
public interface ProductSchemeOptionDao extends BaseMapper<ProductSchemeOption> {

	/**
	 * 保存套餐配置关联
	 * @param schemeId
	 * @param optionId
	 */
	void insertSchemeOption(@Param("schemeId") long schemeId, @Param("optionId")Long optionId);

	/**
	 * 根据选中选项查找方案
	 * @param optionIds
	 * @return
	 */
	Long querySchemeByOptions(List<Long> optionIds);
}
