/*
 * Totals and lists risks coded 39, 40, 41, 42 or 47, pricing each through the inherited amount()
 * helper.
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
 * 年金和满期责任
 */

@Component
public class NianjinFun extends AbstractRiskFun implements RiskStrategy {
    private static final Set<String> set = Stream.of("39", "40", "41", "42", "47").collect(Collectors.toSet());

    @Override
    public Double getAmount(ProductRiskPojo product, List<RiskAmountPojo> risks) {
        // Adds the amounts of all matching risks, e.g. two matches of 1000 and 500 give 1500; with
        // no match the sum is 0.0.
        return risks.stream()
                .filter(risk -> set.contains(risk.getCode()))
                .mapToDouble(risk -> super.amount(product, risk))
                .sum();
    }

    @Override
    public void getDutyView(List<DutyViewPojo> riskDescs, ProductRiskPojo product, List<RiskAmountPojo> risks) {
        // One row is appended per matching risk, in list order.
        risks.stream().filter(riskAmountPojo -> set.contains(riskAmountPojo.getCode()))
                .forEach(risk -> {
                    DutyViewPojo dvp = new DutyViewPojo();
                    dvp.setProductName(product.getProductName());
                    dvp.setProductId(product.getProductId());
                    // The filter tests getCode but the label comes from getTypeCode; a type code
                    // with no CODE_ constant makes valueOf throw IllegalArgumentException.
                    dvp.setRiskDesc(Code.valueOf("CODE_" + risk.getTypeCode()).getVal());
                    dvp.setRiskAmount(super.amount(product, risk));
                    riskDescs.add(dvp);
                });
    }


}
