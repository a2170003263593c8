/*
 * Defines the operators the expression engine recognises, each tied to its token text, a priority
 * and a factory that pops its operands off the evaluation stack. ComputedExpressionConverterStr
 * uses getInstanceByOp and getPriority to put tokens into postfix order. ComputedCalculator uses
 * isSupport to tell operators from operands, then calls build on the matching constant. Each build
 * call removes exactly as many strings from the stack as its command takes, so the postfix string
 * must already hold that many operands below the operator.
 */
package com.alravio.product.utils.expression;

import com.alravio.product.utils.expression.command.AddCommand;
import com.alravio.product.utils.expression.command.CommandBuilder;
import com.alravio.product.utils.expression.command.DivideCommand;
import com.alravio.product.utils.expression.command.IFCommand;
import com.alravio.product.utils.expression.command.MaxCommand;
import com.alravio.product.utils.expression.command.MinCommand;
import com.alravio.product.utils.expression.command.MultiplyCommand;
import com.alravio.product.utils.expression.command.OperatorCommand;
import com.alravio.product.utils.expression.command.SubCommand;

import java.util.Stack;

public enum ComputedOperator implements CommandBuilder<Double> {

    /**
     * MAX and MIN pop the top item into opData1, the reverse of the arithmetic constants; the
     * result is the same either way because max and min do not depend on argument order.
     */
    MAX ("MAX", 5,"最大值") {
        @Override
        public OperatorCommand<Double> build(Stack<String> data) {
            String opData1 = data.pop();
            String opData2 = data.pop();
            return new MaxCommand(opData1,opData2);
        }
    },
    MIN ("MIN", 5,"最小值") {
        @Override
        public OperatorCommand<Double> build(Stack<String> data) {
            String opData1 = data.pop();
            String opData2 = data.pop();
            return new MinCommand(opData1,opData2);
        }
    },
    /**
     * Pops four values, so IF ( x , y , a , b ) written in infix order reaches IFCommand as (x, y,
     * a, b), with the deepest stack item first.
     */
    IF ("IF", 5,"条件") {
        @Override
        public OperatorCommand<Double> build(Stack<String> data) {
            String opData4 = data.pop();
            String opData3 = data.pop();
            String opData2 = data.pop();
            String opData1 = data.pop();
            return new IFCommand(opData1,opData2,opData3,opData4);
        }
    },
    /**
     * Lower priority binds looser: the functions have 5, + and - have 10, * and / have 11. The
     * right operand is on top of the stack, so it is popped first into opData2.
     */
    ADD ("+", 10,"加") {
        @Override
        public OperatorCommand<Double> build(Stack<String> data) {
            String opData2 = data.pop();
            String opData1 = data.pop();
            return new AddCommand(opData1,opData2);
        }
    },
    SUBTRACT ("-", 10,"减") {
        @Override
        public OperatorCommand<Double> build(Stack<String> data) {
            String opData2 = data.pop();
            String opData1 = data.pop();
            return new SubCommand(opData1,opData2);
        }
    },
    MULTIPLY ("*", 11,"乘") {
        @Override
        public OperatorCommand<Double> build(Stack<String> data) {
            String opData2 = data.pop();
            String opData1 = data.pop();
            return new MultiplyCommand(opData1,opData2);
        }
    },
    DIVIDE ("/", 11,"除") {
        @Override
        public OperatorCommand<Double> build(Stack<String> data) {
            String opData2 = data.pop();
            String opData1 = data.pop();
            return new DivideCommand(opData1,opData2);
        }
    };

    private String op;
    private int priority;
    private String desc;

    ComputedOperator(String op, int priority,String desc) {
        this.op = op;
        this.priority = priority;
        this.desc = desc;
    }

    /**
     * Matches on the exact token text, so a negative number such as -5 is never taken for
     * SUBTRACT, while an operand spelled MAX would be.
     */
    public static ComputedOperator getInstanceByOp(String op){
        if(op == null){
            throw new IllegalArgumentException("操作符为空");
        }

        for (ComputedOperator operator : values()) {
            if(op.equals(operator.op)){
                return operator;
            }
        }
        throw new IllegalArgumentException("没有找到对应的操作");
    }

    public static boolean isSupport(String op){
        if(op == null){
            throw new IllegalArgumentException("操作符为空");
        }

        for (ComputedOperator operator : values()) {
            if(op.equals(operator.op)){
                return true;
            }
        }
        return false;
    }

    public String getOp() {
        return op;
    }

    public int getPriority() {
        return priority;
    }

    public String getDesc() {
        return desc;
    }
}
