/*
 * Subtracts one decimal string from another and returns the difference as a Double through the
 * command interface. Both operands are fixed at construction and are parsed only when operator()
 * runs.
 */
package com.alravio.product.utils.expression.command;

import java.math.BigDecimal;

import lombok.Data;
import lombok.extern.slf4j.Slf4j;

/**
 * 减命令
 */
@Slf4j
@Data
public class SubCommand implements OperatorCommand<Double> {
    private final String opData1;
    private final String opData2;

    public SubCommand(String opData1, String opData2) {
        this.opData1 = opData1;
        this.opData2 = opData2;
    }
    @Override
    public Double operator() {
        return subtract(this.opData1,this.opData2);
    }

    /**
     * 减法运算
     * @param v1
     * @param v2
     * @return 返回运算结果
     */
    private static  Double subtract(String v1, String v2){
        Double d= null;
        BigDecimal b1=null;
        BigDecimal b2=null;
        try {
            b1 = new BigDecimal(v1);
            b2 = new BigDecimal(v2);
            // BigDecimal keeps the subtraction exact, so "0.3" minus "0.1" gives 0.2 rather than
            // the 0.19999999999999998 of double arithmetic. A null or unparsable operand is
            // logged, and null is returned.
            d =  b1.subtract(b2).doubleValue();
        } catch (Exception e) {
            log.error("计算出错,传入v1:"+v1+",v2:"+v2);
        }
        return d;
    }

}
