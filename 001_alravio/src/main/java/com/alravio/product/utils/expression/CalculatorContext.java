package com.alravio.product.utils.expression;

import com.alibaba.fastjson.JSONObject;
import com.alravio.product.utils.expression.command.ComputedExpressionConverterStr;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds an infix expression and its '#'-separated postfix form. Variables found in the JSON object
 * are already replaced by their values in the postfix form when it is built.
 */
public class CalculatorContext {

    private static final Logger log =  LoggerFactory.getLogger(CalculatorContext.class);

    private String infixExpression;
    private String suffixExpression;

    public CalculatorContext(String infixExpression,JSONObject jsonObject) {
        this.infixExpression = infixExpression;
        // The conversion runs only once, here, so the bind methods edit both strings directly
        // instead of converting again.
        this.suffixExpression = ComputedExpressionConverterStr.toReversePolishNotation(infixExpression,jsonObject);
        log.debug("前缀表达式:{}, 中缀表达式:{}",infixExpression,suffixExpression);
    }

    /**
     * 绑定变量
     * @param variable 变量名称
     * @param value 变量值
     * @return 当前上下文
     */
    public CalculatorContext bind(String variable, String value){
        // Only whole tokens equal to variable are replaced, so other names and operators that
        // contain it stay intact.
        this.infixExpression = this.infixExpression.replaceAll(token(variable), Matcher.quoteReplacement(value));
        this.suffixExpression = this.suffixExpression.replaceAll(token(variable), Matcher.quoteReplacement(value));
        return this;
    }

    /**
     * 批量绑定变量
     * @param variables key变量名称，value变量值
     * @return 当前上下文
     */
    public CalculatorContext bind(Map<String, String> variables){
        // Entries are applied in map iteration order, each to whole tokens only, so a value written
        // by one entry can be matched by a later key.
        for(Map.Entry<String, String> variable : variables.entrySet()){
            this.infixExpression = this.infixExpression.replaceAll(token(variable.getKey()), Matcher.quoteReplacement(variable.getValue()));
            this.suffixExpression = this.suffixExpression.replaceAll(token(variable.getKey()), Matcher.quoteReplacement(variable.getValue()));
        }
        return this;
    }

    /**
     * 整个记号的匹配式：记号以空白（中缀）或 #（后缀）分隔
     */
    private static String token(String variable){
        return "(?<![^\\s#])" + Pattern.quote(variable) + "(?![^\\s#])";
    }

    public String getInfixExpression() {
        return infixExpression;
    }

    public String getSuffixExpression() {
        return suffixExpression;
    }

}
