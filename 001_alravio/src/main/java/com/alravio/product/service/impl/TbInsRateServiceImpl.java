/*
 * Exposes TbInsRate records through the generic MyBatis-Plus service base on TbInsRateDao and adds
 * no methods.
 */
package com.alravio.product.service.impl;

import com.baomidou.mybatisplus.service.impl.ServiceImpl;
import com.alravio.product.dao.TbInsRateDao;
import com.alravio.product.entity.TbInsRate;
import com.alravio.product.service.TbInsRateService;

import org.springframework.stereotype.Service;

@Service
public class TbInsRateServiceImpl extends ServiceImpl<TbInsRateDao, TbInsRate> implements TbInsRateService {

}
