/*
 * Multiplies two numbers given as text exactly in BigDecimal and converts the product to double,
 * so "1.1" times "3" gives 3.3 rather than 3.3000000000000003.
 */
package com.alravio.product.utils.expression.command;

import java.math.BigDecimal;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 乘法指令
 */
public class MultiplyCommand implements OperatorCommand<Double> {

    private static final Logger log =  LoggerFactory.getLogger(MultiplyCommand.class);

    private final String opData1;

    private final String opData2;

    /**
     * opData1 is the left operand and opData2 the right, as popped by ComputedOperator.MULTIPLY.
     */
    public MultiplyCommand(String opData1, String opData2) {
        this.opData1 = opData1;
        this.opData2 = opData2;
    }

    @Override
    public Double operator() {
        return multiply(opData1,opData2);
    }

    private static Double multiply(String v1, String v2) {
        Double d = null;
        BigDecimal b1 = null;
        BigDecimal b2 = null;
        try {
            b1 = new BigDecimal(v1);
            b2 = new BigDecimal(v2);
            d = b1.multiply(b2).doubleValue();
        }catch (Exception e){
            log.error( "计算出错,传入v1:"+v1+",v2:"+v2);
        }
        return d;
    }
}
