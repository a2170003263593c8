/*
 * Returns the larger of two numbers given as text, comparing them as BigDecimal so that values
 * such as "2.0" and "2" count as equal.
 */
package com.alravio.product.utils.expression.command;

import java.math.BigDecimal;

import lombok.Data;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 比较指令
 */
@Data
public class MaxCommand implements OperatorCommand<Double>{

    private static final Logger log = LoggerFactory.getLogger(MaxCommand.class);

    private final String opData1;

    private final String opData2;

    public MaxCommand(String opData1, String opData2) {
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
                d = b1.doubleValue();
            } else {
                d = b2.doubleValue();
            }
        }catch (Exception e) {
            log.error( "计算出错,传入v1:{},v2:{}", v1 , v2);
        }

        return d;
    }
}
