package com.alravio.product.dao;

import com.baomidou.mybatisplus.mapper.BaseMapper;
import com.alravio.product.entity.TbXtRyzZhuRate;

/**
 * <p>
  * 客户横向通无住院产品计算费率信息表 Mapper 接口
 * </p>
 *
 */
public interface TbXtRyzZhuRateDao extends BaseMapper<TbXtRyzZhuRate> {

}
