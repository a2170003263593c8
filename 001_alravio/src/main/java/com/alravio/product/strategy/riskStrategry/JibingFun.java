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
 * 疾病责任(中症、轻症、前症、特定疾病、癌症等，不含重疾)
 */

@Component
public class JibingFun extends AbstractRiskFun implements RiskStrategy {
    /**
     * Illness codes not taken by the other strategies: 13 to 22 and 46. Code 12 (critical illness)
     * belongs to ZhongjiFun. Only the largest one counts, as in ZhongjiFun.
     */
    private static final Set<String> set = Stream.of("13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "46").collect(Collectors.toSet());

    @Override
    public Double getAmount(ProductRiskPojo product, List<RiskAmountPojo> risks) {
        // Returns 0 when no illness duty is present.
        return risks.stream()
                .filter(risk -> set.contains(risk.getCode()))
                .mapToDouble(risk -> super.amount(product, risk))
                .max().orElse(0D);
    }

    /**
     * Uses the same filter and the same super.amount as getAmount, so the row shown carries the
     * figure getAmount answers; change both together.
     */
    @Override
    public void getDutyView(List<DutyViewPojo> riskDescs, ProductRiskPojo product, List<RiskAmountPojo> risks) {
        // At most one row is added: the illness duty with the highest amount.
        risks.stream().filter(riskAmountPojo -> set.contains(riskAmountPojo.getCode()))
                .max(Comparator.comparingDouble(o -> super.amount(product, o)))
                .ifPresent(risk -> {
                    DutyViewPojo dvp = new DutyViewPojo();
                    dvp.setProductName(product.getProductName());
                    dvp.setProductId(product.getProductId());
                    // Throws when the type code has no matching Code constant.
                    dvp.setRiskDesc(Code.valueOf("CODE_" + risk.getTypeCode()).getVal());
                    dvp.setRiskAmount(super.amount(product, risk));
                    // The caller's list is changed in place; nothing is added when no duty
                    // matches.
                    riskDescs.add(dvp);
                });
    }


}
