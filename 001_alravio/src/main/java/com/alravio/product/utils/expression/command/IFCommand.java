/*
 * Chooses between two numbers by comparing two others: it returns the third value when the first
 * is greater than or equal to the second, and otherwise the fourth.
 */
package com.alravio.product.utils.expression.command;

import java.math.BigDecimal;

import lombok.Data;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Data
public class IFCommand implements OperatorCommand<Double> {

    private static final Logger log = LoggerFactory.getLogger(IFCommand.class);

    private final String opData1;

    private final String opData2;

    private final String opData3;

    private final String opData4;

    public IFCommand(String opData1, String opData2, String opData3, String opData4) {
        this.opData1 = opData1;
        this.opData2 = opData2;
        this.opData3 = opData3;
        this.opData4 = opData4;
    }

    @Override
    public Double operator() {
        return compare(opData1,opData2,opData3,opData4);
    }


    private static Double compare(String v1, String v2, String v3, String v4) {
        Double d = null;

        try {
            BigDecimal b1 = new BigDecimal(v1);
            BigDecimal b2 = new BigDecimal(v2);
            BigDecimal b3 = new BigDecimal(v3);
            BigDecimal b4 = new BigDecimal(v4);

            int result = b1.compareTo(b2);
            // 大于或等于
            if (result == 1  || 0 == result ) {
                d = b3.doubleValue();
            } else {
                d = b4.doubleValue();
            }
        }catch (Exception e) {
            log.error( "计算出错,传入v1:"+v1+",v2:"+v2);
        }

        return d;
    }
}
