/*
 * Evaluates an infix expression whose operands may be keys of a JSON object, returning the numeric
 * result or 0.0 when evaluation throws. Building CalculatorContext converts the expression to a
 * '#'-joined postfix string with the values already substituted. ComputedCalculator then reduces
 * that string on a stack.
 */
package com.alravio.product.utils.expression;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alravio.product.utils.expression.calculator.ComputedCalculator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ExpressionMatchUtil {
    private static final Logger log = LoggerFactory.getLogger(ExpressionMatchUtil.class);


    /**
     * @param expression 例如： MAX ( MAX (  a , b ) ,  c )
     * @param jsonObject 映射数据值 key:i40cf, value: 100
     * @return 计算结果
     */
    public static double computedExpressionMatch(String expression, JSONObject jsonObject) {

        String[] keys = expression.trim().split(" ");
        if (keys.length == 0) {
            log.warn("表达式异常：{}", expression);
            return 0.0;
        }
        // Conversion runs outside the try, so a malformed expression such as an unmatched ')'
        // raises its exception to the caller instead of yielding 0.0.
        CalculatorContext context = new CalculatorContext(expression, jsonObject);
        ComputedCalculator calculator = new ComputedCalculator();
        try {
            log.info("绑定后参数:{}", JSON.toJSONString(context));
            return calculator.calculate(context);
        } catch (Exception e) {
            log.error("表达式参数匹配异常：", e);
            return 0.0;
        }

    }

    public static void main(String[] args) {
        long startTime = System.currentTimeMillis();
        // With a=5, b=6 and c=7, this expression converts to 5#5#-#6#2#+#MAX#7#5#-#7#2#+#MAX#MAX.
        String express = "MAX ( MAX ( ( a - 5 ) , ( b + 2 ) ) , MAX ( ( c - 5 ) , ( c + 2 ) ) )";
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("a", 5);
        jsonObject.put("b", 6);
        jsonObject.put("c", 7);
        double match = computedExpressionMatch(express, jsonObject);
        long endTime = System.currentTimeMillis() - startTime;
        System.out.println(endTime);
        System.out.println("最后结果为： " + match);
    }
}
