/*
 * Converts a space-separated infix expression into postfix order with a shunting-yard pass. It
 * then swaps any token that is a key of the JSON object for that key's value and joins the result
 * with '#'. Parentheses and commas only steer the pass and never reach the output, so function
 * arguments end up as consecutive operands placed before the function name.
 */
package com.alravio.product.utils.expression.command;

import com.alibaba.fastjson.JSONObject;
import com.alravio.product.utils.expression.ComputedOperator;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;
import java.util.stream.Collectors;

/**
 * 中缀表达式转换
 */
public class ComputedExpressionConverterStr {


    /**
     * 中缀表达式转换
     * @param infixExpression 输入的中缀表达式
     * @param jsonObject 输入的value值
     * @return 转换后的后缀表达式，变量已替换为对应值，以#分隔
     */
    public static String toReversePolishNotation(String infixExpression, JSONObject jsonObject) {

        // Tokens must be separated by spaces; text such as "(a" or "a+b" stays a single operand.
        String[] expStrs = infixExpression.trim().split(" ");
        Stack<String> opStack = new Stack<String>();
        List<String> queue = new ArrayList<String>();

        for (int i = 0 ; i < expStrs.length ; i++){
            String c = expStrs[i].trim();
            if(c.equals("")) {
                continue;
            }
            if(c.equals("(")){
                opStack.push(c);
            } else if(!ComputedOperator.isSupport(c) && !c.equals(")") && !c.equals(",")){
                //数字或者变量
                queue.add(c);
            } else if (ComputedOperator.isSupport(c) ){
                //操作符
                //如果是操作符,先获取操作符的优先级
                if(!opStack.isEmpty()){
                    // The loop pops operators whose priority is at least that of c, so a - b + c
                    // becomes a b - c +. It stops at '(' or at a looser operator and pushes c
                    // above it.
                    Integer cLevel = ComputedOperator.getInstanceByOp(c).getPriority();
                    while(!opStack.isEmpty()){
                        String tPeek = opStack.peek();
                        if(tPeek.equals("(")){
                            opStack.push(c);
                            break;
                        }
                        //取出操作符栈中的栈顶元素,将栈顶元素的优先级作对比
                        Integer tLevel = ComputedOperator.getInstanceByOp(tPeek).getPriority();
                        //栈顶元素的优先级小于当前操作符的优先级
                        if(tLevel < cLevel){
                            //就把当前操作符压栈
                            opStack.push(c);
                            break;
                        }
                        String t = opStack.pop();
                        queue.add(t);
                    }
                    // Reached only when every stacked operator was popped; the break paths have
                    // already pushed c.
                    if(opStack.isEmpty()){
                        opStack.push(c);
                    }
                }else{
                    //操作符栈是空的,直接压入
                    opStack.push(c);
                }
            } else if(c.equals(")")){
                // Moves operators out until the matching '('. A function name below it stays
                // stacked until a later operator of priority 5 or less, another ')' or the end of
                // input pops it.
                while(true){
                    String t = opStack.pop();
                    if(t.equals("(")){
                        break;
                    }else{
                        queue.add(t);
                    }
                }
            }
        }

        while(!opStack.isEmpty()){
            queue.add(opStack.pop());
        }

        List<String> queueResult = new ArrayList<>();

        queue.forEach(q->{
            // Every queued token is checked, so an operator or a number that equals a key is
            // replaced as well.
            if(jsonObject.containsKey(q)){
                queueResult.add(jsonObject.getString(q));
            } else {
                queueResult.add(q);
            }
        });

        //变量替换为对应值后，以#拼接输出
        return queueResult.stream().collect(Collectors.joining("#"));
    }



}
