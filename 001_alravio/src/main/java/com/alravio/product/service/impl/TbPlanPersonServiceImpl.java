package com.alravio.product.service.impl;

import com.baomidou.mybatisplus.service.impl.ServiceImpl;
import com.alravio.product.dao.TbPlanPersonDao;
import com.alravio.product.entity.TbPlanPerson;
import com.alravio.product.service.TbPlanPersonService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 被保人税优详细表 服务实现类
 * </p>
 *
 *
 */
@Service
public class TbPlanPersonServiceImpl extends ServiceImpl<TbPlanPersonDao, TbPlanPerson> implements TbPlanPersonService{

}
