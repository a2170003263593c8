/*
 * Returns the smaller of two numbers given as text, compared as BigDecimal so that "2.0" and "2"
 * tie.
 */
package com.alravio.product.utils.expression.command;

import java.math.BigDecimal;

import lombok.Data;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Data
public class MinCommand implements OperatorCommand<Double> {

    private static final Logger log = LoggerFactory.getLogger(MinCommand.class);

    private final String opData1;

    private final String opData2;

    public MinCommand(String opData1, String opData2) {
        this.opData1 = opData1;
        this.opData2 = opData2;
    }

    @Override
    public Double operator() {
        return compare(opData1,opData2);
    }


    private static Double compare(String v1, String v2) {
        Double d = null;

        try {
            BigDecimal b1 = new BigDecimal(v1);
            BigDecimal b2 = new BigDecimal(v2);

            int result = b1.compareTo(b2);

            // 大于
            if (StringUtils.equals(String.valueOf(result),"1") ) {
                d = b2.doubleValue();
            } else {
                d = b1.doubleValue();
            }
        }catch (Exception e) {
            log.error( "计算出错,传入v1:{},v2:{}", v1 , v2);
        }

        return d;
    }
}
