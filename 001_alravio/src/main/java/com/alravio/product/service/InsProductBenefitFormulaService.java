package com.alravio.product.service;

import com.baomidou.mybatisplus.service.IService;
import com.alravio.product.entity.InsProductBenefitFormula;

/**
 * <p>
 * 险种保单公式表 服务类
 * </p>
 *
 */
public interface InsProductBenefitFormulaService extends IService<InsProductBenefitFormula> {

}
