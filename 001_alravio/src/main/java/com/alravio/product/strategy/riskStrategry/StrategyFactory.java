/*
 * Maps a risk type from 1 to 8 to a newly created strategy instance, built with new rather than
 * taken from Spring.
 */
package com.alravio.product.strategy.riskStrategry;

public class StrategyFactory {
    private static final int[] RISK_TYPE = {1, 2, 3, 4, 5, 6, 7, 8};

    public static RiskStrategy getInsStrategy(int riskType) {
        // Type 1 matches RISK_TYPE[0], so type 4 reaches RISK_TYPE[3] and returns ShouxianFun.
        if (RISK_TYPE[0] == riskType) {
            return new ZhongjiFun();
        } else if (RISK_TYPE[1] == riskType) {
            return new YiwaiFun();
        } else if (RISK_TYPE[2] == riskType) {
            return new YiliaoFun();
        } else if (RISK_TYPE[3] == riskType) {
            return new ShouxianFun();
        } else if (RISK_TYPE[4] == riskType) {
            return new NianjinFun();
        } else if (RISK_TYPE[5] == riskType) {
            return new CaiChanFun();
        } else if (RISK_TYPE[6] == riskType) {
            return new JibingFun();
        } else if (RISK_TYPE[7] == riskType) {
            return new HuomianFun();
        }
        // Any other value, such as 0 or 9, yields null.
        return null;
    }
}
