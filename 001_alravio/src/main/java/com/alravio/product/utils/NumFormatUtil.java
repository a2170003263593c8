package com.alravio.product.utils;

import java.math.BigDecimal;

public class NumFormatUtil {

    public static Double Str2Double4Amount(String amountStr){
        // Truncates to two decimals rather than rounding, e.g. "12.349" gives 12.34; non-numeric
        // input throws NumberFormatException.
        return new BigDecimal(amountStr).setScale(2,BigDecimal.ROUND_DOWN).doubleValue();
    }

    public static String getAmountStr(Double amount){
        String result = "";
        // Amounts above 10000 are shown in 万元 truncated to two decimals, e.g. 123456 gives
        // 12.34万元; a null amount throws on unboxing.
        if (amount > 10000) {
            double res = new BigDecimal(amount.doubleValue()).divide(new BigDecimal(10000), 2, BigDecimal.ROUND_DOWN).doubleValue();
            result = res + "万元";
        } else if (amount <= 10000) {
            // BigDecimal.valueOf truncates the decimal form of the double, so 19.99 stays 19.99.
            double res = BigDecimal.valueOf(amount.doubleValue()).setScale(2, BigDecimal.ROUND_DOWN).doubleValue();
            result = res + "元";
        } else{
            // Reached only for NaN, since every other double satisfies one of the two comparisons
            // above.
            return "0元";
        }
        return result;
    }

    public static String getAmountYuanStr(Double amount) {
            // Always yuan with truncation to two decimals of the decimal form, so 0.29 stays 0.29;
            // the double is printed as is, so 12.0 shows as 12.0元.
            double res = BigDecimal.valueOf(amount.doubleValue()).setScale(2,BigDecimal.ROUND_DOWN).doubleValue();
            return res + "元";
    }
}
