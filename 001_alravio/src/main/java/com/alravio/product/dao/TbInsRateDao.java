package com.alravio.product.dao;

import com.baomidou.mybatisplus.mapper.BaseMapper;
import com.alravio.product.entity.TbInsRate;
import com.alravio.product.pojo.BenefitQueryPojo;

import java.util.List;

/**
 * <p>
  * 定价表 Mapper 接口
 * </p>
 *
 */
public interface TbInsRateDao extends BaseMapper<TbInsRate> {

	/**
	 * 带参数查询
	 * @param param
	 * @return
	 */
    List<TbInsRate> queryListByParam(BenefitQueryPojo param);
}
