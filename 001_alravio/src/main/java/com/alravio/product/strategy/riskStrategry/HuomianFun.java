/*
 * Strategy whose methods ignore their inputs: getAmount always returns 0.0 and getDutyView adds no
 * rows.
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
 * 豁免责任
 */

@Component
public class HuomianFun extends AbstractRiskFun implements RiskStrategy {
    /**
     * The codes match the three waiver entries, CODE_43 to CODE_45, in the Code enum.
     */
    private static final Set<String> set = Stream.of("43", "44", "45").collect(Collectors.toSet());

    @Override
    public Double getAmount(ProductRiskPojo product, List<RiskAmountPojo> risks) {
        return 0.0;
    }

    /**
     * The caller's riskDescs list is left untouched.
     */
    @Override
    public void getDutyView(List<DutyViewPojo> riskDescs, ProductRiskPojo product, List<RiskAmountPojo> risks) {
    }


}
