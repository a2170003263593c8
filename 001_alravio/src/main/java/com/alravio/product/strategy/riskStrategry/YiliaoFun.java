/*
 * Totals and lists every risk coded 23 through 38 or 48, pricing each through the inherited
 * amount() helper.
 */
package com.alravio.product.strategy.riskStrategry;

import com.alravio.product.pojo.DutyViewPojo;
import com.alravio.product.pojo.ProductRiskPojo;
import com.alravio.product.pojo.RiskAmountPojo;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.springframework.stereotype.Component;

/**
 * 医疗、住院津贴、护理保险责任
 */

@Component
public class YiliaoFun extends AbstractRiskFun implements RiskStrategy {
    private static final Set<String> set = Stream.of("23", "24", "25", "26", "27", "28", "29", "30", "31", "32", "33", "34", "35", "36", "37", "38","48").collect(Collectors.toSet());

    @Override
    public Double getAmount(ProductRiskPojo product, List<RiskAmountPojo> risks) {
        // Sum over all matching risks: three matches of 100, 200 and 300 give 600; an empty or
        // unmatched list gives 0.0.
        return risks.stream()
                .filter(risk -> set.contains(risk.getCode()))
                .mapToDouble(risk -> super.amount(product, risk))
                .sum();
    }

    @Override
    public void getDutyView(List<DutyViewPojo> riskDescs, ProductRiskPojo product, List<RiskAmountPojo> risks) {
        // Appends one row per matching risk, in list order, to the caller's list.
        risks.stream().filter(riskAmountPojo -> set.contains(riskAmountPojo.getCode()))
                .forEach(risk -> {
                    DutyViewPojo dvp = new DutyViewPojo();
                    dvp.setProductName(product.getProductName());
                    dvp.setProductId(product.getProductId());
                    // Matching uses getCode but the label uses getTypeCode; a type code lacking a
                    // CODE_ constant makes valueOf throw IllegalArgumentException.
                    dvp.setRiskDesc(Code.valueOf("CODE_" + risk.getTypeCode()).getVal());
                    dvp.setRiskAmount(super.amount(product, risk));
                    riskDescs.add(dvp);
                });

    }


}
