/*
 * Picks the largest amount among risks coded 1 to 7 and reports only that one risk as a duty row.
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
 * 寿险责任
 */

@Component
public class ShouxianFun extends AbstractRiskFun implements RiskStrategy {
    private static final Set<String> set = Stream.of("1", "2", "3", "4", "5", "6", "7").collect(Collectors.toSet());

    @Override
    public Double getAmount(ProductRiskPojo product, List<RiskAmountPojo> risks) {
        // Maximum over matching risks, not a sum; amounts 300000 and 500000 give 500000, and no
        // match gives 0.0.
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
                    // The label comes from getTypeCode while matching used getCode; an unknown
                    // type code throws IllegalArgumentException.
                    dvp.setRiskDesc(Code.valueOf("CODE_" + risk.getTypeCode()).getVal());
                    dvp.setRiskAmount(super.amount(product, risk));
                    riskDescs.add(dvp);
                });
    }


}
