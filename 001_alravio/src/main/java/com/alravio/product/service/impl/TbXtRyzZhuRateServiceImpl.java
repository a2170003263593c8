/*
 * Spring service for TbXtRyzZhuRate that adds no methods and relies on MyBatis-Plus ServiceImpl's
 * generic CRUD over TbXtRyzZhuRateDao.
 */
package com.alravio.product.service.impl;

import com.baomidou.mybatisplus.service.impl.ServiceImpl;
import com.alravio.product.dao.TbXtRyzZhuRateDao;
import com.alravio.product.entity.TbXtRyzZhuRate;
import com.alravio.product.service.TbXtRyzZhuRateService;

import org.springframework.stereotype.Service;

@Service
public class TbXtRyzZhuRateServiceImpl extends ServiceImpl<TbXtRyzZhuRateDao, TbXtRyzZhuRate> implements TbXtRyzZhuRateService {

}
