package com.alravio.product.service.impl;

import com.baomidou.mybatisplus.service.impl.ServiceImpl;
import com.alravio.product.dao.InsProductBenefitValueCoefficientOptionDao;
import com.alravio.product.entity.InsProductBenefitValueCoefficientOption;
import com.alravio.product.service.InsProductBenefitValueCoefficientOptionService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 保险项目递增型利益中的价值系数选项表 服务实现类
 * </p>
 *
 */
@Service
public class InsProductBenefitValueCoefficientOptionServiceImpl extends ServiceImpl<InsProductBenefitValueCoefficientOptionDao, InsProductBenefitValueCoefficientOption> implements InsProductBenefitValueCoefficientOptionService {

}
