/*
 * Handles only risks coded 12, returning the largest of their amounts and one duty row for the
 * risk that produced it.
 */
package com.alravio.product.strategy.riskStrategry;

import com.alravio.product.pojo.DutyViewPojo;
import com.alravio.product.pojo.ProductRiskPojo;
import com.alravio.product.pojo.RiskAmountPojo;

import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.springframework.stereotype.Component;

/**
 * 重疾责任
 */

@Component
public class ZhongjiFun extends AbstractRiskFun implements RiskStrategy {
    /**
     * With a single code, several risks reach the max step only when the list holds repeated
     * code-12 entries.
     */
    private static final Set<String> set = Stream.of("12").collect(Collectors.toSet());

    @Override
    public Double getAmount(ProductRiskPojo product, List<RiskAmountPojo> risks) {
        // With one matching risk priced at 400000 the result is 400000; with none it is 0.0.
        return risks.stream()
                .filter(risk -> set.contains(risk.getCode()))
                .mapToDouble(risk -> super.amount(product, risk))
                .max().orElse(0D);
    }

    @Override
    public void getDutyView(List<DutyViewPojo> riskDescs, ProductRiskPojo product, List<RiskAmountPojo> risks) {
        risks.stream().filter(riskAmountPojo -> set.contains(riskAmountPojo.getCode()))
                .max(Comparator.comparingDouble(o -> super.amount(product, o)))
                .ifPresent(risk -> {
                    DutyViewPojo dvp = new DutyViewPojo();
                    dvp.setProductName(product.getProductName());
                    dvp.setProductId(product.getProductId());
                    dvp.setRiskDesc(Code.valueOf("CODE_" + risk.getTypeCode()).getVal());
                    dvp.setRiskAmount(super.amount(product, risk));
                    riskDescs.add(dvp);
                });
    }


}
