/*
 * Strategy that contributes nothing for its category: getAmount always returns 0.0 and getDutyView
 * leaves the caller's list unchanged, whatever product or risks are passed.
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
 * 财产类责任(暂不处理)
 */

@Component
public class CaiChanFun extends AbstractRiskFun implements RiskStrategy {
    private static final Set<String> set = Stream.of("").collect(Collectors.toSet());

    @Override
    public Double getAmount(ProductRiskPojo product, List<RiskAmountPojo> risks) {
        // Neither argument is read, so null inputs also yield 0.0.
        return 0.0;
    }

    @Override
    public void getDutyView(List<DutyViewPojo> riskDescs, ProductRiskPojo product, List<RiskAmountPojo> risks) {
    }


}
