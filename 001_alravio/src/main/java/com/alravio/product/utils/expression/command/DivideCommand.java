/*
 * Divides the first number by the second in BigDecimal at 34-digit precision, then converts the
 * quotient to double.
 */
package com.alravio.product.utils.expression.command;

import java.math.BigDecimal;
import java.math.MathContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 除法指令
 */
public class DivideCommand implements OperatorCommand<Double> {

    private static final Logger log =  LoggerFactory.getLogger(DivideCommand.class);

    private final String opData1;

    private final String opData2;

    public DivideCommand(String opData1, String opData2) {
        this.opData1 = opData1;
        this.opData2 = opData2;
    }

    @Override
    public Double operator() {
        return divide(opData1,opData2);
    }

    private static Double divide(String v1, String v2) {
        Double d = null;
        BigDecimal b1 = null;
        BigDecimal b2 = null;
        try {
            b1 = new BigDecimal(v1);
            b2 = new BigDecimal(v2);
            // DECIMAL128 lets 1 / 3 round instead of throwing for a non-terminating quotient. A
            // zero divisor still throws ArithmeticException, which the catch logs before the
            // method returns null.
            d = b1.divide(b2, MathContext.DECIMAL128).doubleValue();
        }catch (Exception e){
            log.error( "计算出错,传入v1:"+v1+",v2:"+v2);
        }
        return d;
    }
}
