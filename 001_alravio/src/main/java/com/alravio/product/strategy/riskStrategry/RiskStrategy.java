/*
 * Contract for the category strategies: compute one amount for a product's risks.
 */
package com.alravio.product.strategy.riskStrategry;

import com.alravio.product.pojo.DutyViewPojo;
import com.alravio.product.pojo.ProductRiskPojo;
import com.alravio.product.pojo.RiskAmountPojo;

import java.util.List;

public interface RiskStrategy {
    Double getAmount(ProductRiskPojo product, List<RiskAmountPojo> risks);

    /**
     * Results go into riskDescs; nothing is returned.
     */
    void getDutyView(List<DutyViewPojo> riskDescs, ProductRiskPojo product, List<RiskAmountPojo> risks);
}
