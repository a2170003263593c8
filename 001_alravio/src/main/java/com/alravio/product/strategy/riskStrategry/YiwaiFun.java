/*
 * Reduces risks coded 8 to 11 to the single largest amount and reports that one risk as a duty
 * row.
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
 * 意外责任
 */

@Component
public class YiwaiFun extends AbstractRiskFun implements RiskStrategy {
    private static final Set<String> set = Stream.of("8", "9", "10", "11").collect(Collectors.toSet());

    @Override
    public Double getAmount(ProductRiskPojo product, List<RiskAmountPojo> risks) {
        // Takes the maximum, not the sum: matches worth 200000 and 100000 give 200000; no match
        // gives 0.0.
        return risks.stream()
                .filter(risk -> set.contains(risk.getCode()))
                .mapToDouble(risk -> super.amount(product, risk))
                .max().orElse(0D);
    }

    @Override
    public void getDutyView(List<DutyViewPojo> riskDescs, ProductRiskPojo product, List<RiskAmountPojo> risks) {
        risks.stream()
                .filter(riskAmountPojo -> set.contains(riskAmountPojo.getCode()))
                .max(Comparator.comparingDouble(o -> super.amount(product, o)))
                .ifPresent(risk -> {
                    DutyViewPojo dvp = new DutyViewPojo();
                    dvp.setProductName(product.getProductName());
                    dvp.setProductId(product.getProductId());
                    // If no CODE_ constant exists for the risk's type code, valueOf throws
                    // IllegalArgumentException and no row is added.
                    dvp.setRiskDesc(Code.valueOf("CODE_" + risk.getTypeCode()).getVal());
                    dvp.setRiskAmount(super.amount(product, risk));
                    riskDescs.add(dvp);
                });
    }


}
