package com.alravio.product.service.impl;

import com.baomidou.mybatisplus.service.impl.ServiceImpl;
import com.alravio.product.dao.InsProductBenefitFormulaDao;
import com.alravio.product.entity.InsProductBenefitFormula;
import com.alravio.product.service.InsProductBenefitFormulaService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 保险利益测算计算参数 服务实现类
 * </p>
 *
 */
@Service
public class InsProductBenefitFormulaServiceImpl extends ServiceImpl<InsProductBenefitFormulaDao, InsProductBenefitFormula> implements InsProductBenefitFormulaService {

}
