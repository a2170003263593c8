/*
 * Turns one product and one risk entry into a single amount, and maps numeric duty codes to
 * display labels. Each subclass filters a product's risks by code, calls amount() for each
 * matching risk, and labels rows with Code.valueOf("CODE_" + typeCode).getVal(). The helper fills
 * one parameter object from the product's amount, pay duration and premium. It passes that object
 * with the risk's amounts to RiskCalculateUtils and keeps the largest number in the
 * comma-separated result.
 */
package com.alravio.product.strategy.riskStrategry;

import com.alravio.product.pojo.ProductRiskPojo;
import com.alravio.product.pojo.RiskAmountPojo;
import com.alravio.product.pojo.RiskCalculateParamDTO;
import com.alravio.product.utils.DataUtil;
import com.alravio.product.utils.NumFormatUtil;
import com.alravio.product.utils.RiskCalculateUtils;

import java.math.BigDecimal;
import java.util.stream.Stream;

public abstract class AbstractRiskFun implements RiskStrategy {

    /**
     * 遍历 amounts 得到最大值
     */
    Double amount(ProductRiskPojo product, RiskAmountPojo risk) {
        RiskCalculateParamDTO main = new RiskCalculateParamDTO();
        // Amount and premium are scaled by 100 into cents; e.g. 500000.75 becomes 50000075.
        main.setAmount(BigDecimal.valueOf(product.getAmount()).multiply(new BigDecimal(100)).longValue());
        main.setPayPeriod(DataUtil.getPayDur(product.getPayDur()));
        main.setPrice(BigDecimal.valueOf(product.getPremium()).multiply(new BigDecimal(100)).longValue());
        // self is the same object as main, not a copy, so both arguments of getRiskRealStr carry
        // identical values.
        RiskCalculateParamDTO self = main;

        String resultStr = RiskCalculateUtils.getRiskRealStr(risk.getAmounts(), main, self);
        // Each comma-separated piece loses its last two characters before parsing, so every piece
        // must be at least two characters long; e.g. "AAAxx,BBBBxx" gives "AAA" and "BBBB", and
        // the larger parsed value wins. orElse(0D) applies only when the split yields no pieces.
        return Stream.of(resultStr.split(","))
                .map(strAmount -> strAmount.substring(0, strAmount.length() - 2))
                .mapToDouble(NumFormatUtil::Str2Double4Amount)
                .max().orElse(0D);
    }

    /**
     * Constant names are "CODE_" plus the code string, which subclass valueOf lookups rely on;
     * declaration order is not numeric (46 follows 14), so ordinals do not match codes.
     */
    public enum Code {
        CODE_1("1", "身故保险金"),
        CODE_2("2", "疾病身故保险金"),
        CODE_3("3", "猝死保险"),
        CODE_4("4", "残疾保险金"),
        CODE_5("5", "全/高残保险金"),
        CODE_6("6", "疾病残疾保险金"),
        CODE_7("7", "疾病全/高残保险金"),
        CODE_8("8", "航空/公共交通意外保障"),
        CODE_9("9", "意外残疾保险金"),
        CODE_10("10", "意外全/残保险金"),
        CODE_11("11", "意外身故保险金"),
        CODE_12("12", "重疾保险金"),
        CODE_13("13", "中症保险金"),
        CODE_14("14", "轻症保险金"),
        CODE_46("46", "重大疾病特别关爱金"),
        CODE_15("15", "前症保险金"),
        CODE_16("16", "特定疾病保险金"),
        CODE_17("17", "癌症保险金"),
        CODE_18("18", "特定癌症保险金"),
        CODE_19("19", "原位癌保险金"),
        CODE_20("20", "高费用重疾保险金/罕见重疾保险金"),
        CODE_21("21", "再次确诊特定疾病保险金"),
        CODE_22("22", "疾病终末期保险金"),
        CODE_23("23", "医疗保险金"),
        CODE_24("24", "重疾医疗保险金"),
        CODE_25("25", "轻症医疗保险金"),
        CODE_26("26", "意外医疗保险金"),
        CODE_27("27", "质子重离子医疗保险金"),
        CODE_28("28", "癌症医疗保险金"),
        CODE_29("29", "原位癌医疗保险金"),
        CODE_30("30", "放化疗保险金"),
        CODE_31("31", "癌症手术保险金"),
        CODE_32("32", "特定手术保险金"),
        CODE_33("33", "救护车费用"),
        CODE_34("34", "护理保险金"),
        CODE_35("35", "长期护理保险金"),
        CODE_36("36", "住院津贴保险金"),
        CODE_37("37", "癌症住院津贴保险金"),
        CODE_38("38", "重症监护病房津贴保险金"),
        CODE_39("39", "生存金"),
        CODE_40("40", "满期金"),
        CODE_41("41", "祝寿金"),
        CODE_42("42", "关爱保险金"),
        CODE_47("47", "万能账户"),
        CODE_43("43", "被保人豁免"),
        CODE_44("44", "投保人豁免"),
        CODE_45("45", "其他人豁免"),

        CODE_48("48", "绿通服务");


        private String code;
        private String val;

        Code(String code, String val) {
            this.code = code;
            this.val = val;
        }

        public String getCode() {
            return code;
        }

        public String getVal() {
            return val;
        }
    }


}
