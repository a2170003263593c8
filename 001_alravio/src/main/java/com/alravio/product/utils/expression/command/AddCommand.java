/*
 * Adds two numbers given as text exactly in BigDecimal before converting to double, so "0.1" plus
 * "0.2" yields 0.3 rather than 0.30000000000000004.
 */
package com.alravio.product.utils.expression.command;

import java.math.BigDecimal;

import lombok.Data;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 加法指令
 */
@Data
public class AddCommand implements OperatorCommand<Double> {
    private static final Logger log =  LoggerFactory.getLogger(AddCommand.class);
    private final String opData1;
    private final String opData2;

    /**
     * opData1 is the left operand and opData2 the right, matching the pop order in
     * ComputedOperator.ADD.
     */
    public AddCommand(String opData1, String opData2) {
        this.opData1 = opData1;
        this.opData2 = opData2;
    }

    @Override
    public Double operator() {
        return add(opData1,opData2);
    }

    private static Double add(String v1, String v2) {
        Double d = null;
        BigDecimal b1 = null;
        BigDecimal b2 = null;
        try {
            b1 = new BigDecimal(v1);
            b2 = new BigDecimal(v2);
            d = b1.add(b2).doubleValue();
        }catch (Exception e){
            log.error( "计算出错,传入v1:"+v1+",v2:"+v2);
        }
        return d;
    }
}
