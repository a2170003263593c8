/*
 * Evaluates a '#'-separated postfix string with a stack of text values: operands are pushed, and
 * each operator replaces its operands with the text of its result.
 */
package com.alravio.product.utils.expression.calculator;

import com.alravio.product.utils.expression.CalculatorContext;
import com.alravio.product.utils.expression.ComputedOperator;
import com.alravio.product.utils.expression.command.OperatorCommand;

import java.util.Stack;
import java.util.StringTokenizer;

public class ComputedCalculator {

    /**
     * 计算
     * @param context 计算上下文
     * @return 计算结果
     */
    public double calculate(CalculatorContext context) throws Exception {
        Stack<String> opData = new Stack<>();
        // StringTokenizer skips empty pieces, so doubled '#' separators are harmless.
        StringTokenizer tokenizer = new StringTokenizer(context.getSuffixExpression(), "#");

        while (tokenizer.hasMoreTokens()){
            String token = tokenizer.nextToken().trim();
            if(!ComputedOperator.isSupport(token)){
                opData.push(token);
                continue;
            }
            //找到对应的操作并执行命令
            OperatorCommand command = ComputedOperator.getInstanceByOp(token).build(opData);
            opData.push(String.valueOf(command.operator()));
        }
        // The answer is the last value pushed; a string that leaves nothing on the stack throws
        // EmptyStackException.
        return Double.valueOf(opData.pop());
    }
}
