package com.alravio.product.service;

import com.baomidou.mybatisplus.service.IService;
import com.alravio.product.entity.InsProductBenefitValueCoefficientOption;

/**
 * <p>
 * 险种保额系数选项表 服务类
 * </p>
 *
 */
public interface InsProductBenefitValueCoefficientOptionService extends IService<InsProductBenefitValueCoefficientOption> {

}
