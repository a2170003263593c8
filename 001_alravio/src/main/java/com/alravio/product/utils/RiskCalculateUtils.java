/*
 * Expands product text templates. getRiskRealStr pulls each {{{...}}} formula out of the text and
 * swaps placeholder codes for values from a main-product and a self parameter object through
 * ReplaceParam. It evaluates the result with one static JavaScript engine and writes the number
 * back in place of the braces. The filled text then goes to ifElseV2, which resolves
 * IFELSE(cond|a|b)ENDIF blocks with the same engine, innermost first, so a condition may hold a
 * formula. getMaxMoney and the comma-separated ifElse are separate entry points that share only
 * the engine and the logger.
 */
package com.alravio.product.utils;

import com.alravio.product.enums.RiskCalculateParamEnum;
import com.alravio.product.pojo.RiskCalculateParamDTO;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.script.ScriptEngine;
import javax.script.ScriptEngineManager;
import javax.script.ScriptException;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 暗箱 - 计算相关静态方法封装
 */
public class RiskCalculateUtils {

    //日志
    private static final Logger LOGGER = LoggerFactory.getLogger(RiskCalculateUtils.class);
    //定义字符串解析的开始标签格式
    private static final String START_SYMBOL = "{{{";
    //定义字符串解析的结束标签格式
    private static final String END_SYMBOL = "}}}";

    //定义if-else表达式 - 前缀
    private static final String IFELSE_PREFIX = "IFELSE(";
    //if-else表达式 - 分隔符
    private static final String IFELSE_SUB = "\\|";
    //定义if-else表达式 - 后缀
    private static final String IFELSE_SUFFIX = ")ENDIF";

    //JavaScript脚本引擎
    private static final ScriptEngine jse = new ScriptEngineManager().getEngineByName("JavaScript");
    
    //暗箱计算 - 最大小数位数
    private static final DecimalFormat RISK_CAL_DECIMAL = new DecimalFormat("0.0000");


    /**
     * 获取实际的暗箱字符串
     * (1)对暗箱的字符串中涉及到计算的地方进行解析
     * (2)对于主附产品中的特定变量，按占位符替换为实际值
     * @param oriStr 原始字符串，即方案中的内容，可能包含需要计算的部分
     * @param mainProductParam 主险计算入参
     * @param selfParam 自身计算入参
     * @return 转换后的完整字符串
     */
    public static String getRiskRealStr(String oriStr, RiskCalculateParamDTO mainProductParam, RiskCalculateParamDTO selfParam){
        // Null, empty or whitespace-only text is returned unchanged before either parameter object
        // is read.
        if (StringUtils.isBlank(oriStr)){
            return oriStr;
        }
        //初始化数据
        String realStr = oriStr;
        //定义入参
        ReplaceParam param = new ReplaceParam(mainProductParam, selfParam);
        //获取需要解析的公式
        List<String> placeHolderFormulas = getPlaceHolderFormulas(oriStr);

        // With no {{{ }}} pair the text goes straight to IFELSE handling.
        if (CollectionUtils.isNotEmpty(placeHolderFormulas)){
            for (String formulas : placeHolderFormulas) {
                // realStr.replace swaps every identical {{{formula}}} at once, so a later
                // duplicate in the list finds nothing left to change.
                String realFormulas = formulas;
                //遍历所有占位符进行替换
                for (Map.Entry<String, String> placeHolder2RealValue : param.getPlaceHolder2RealValueMap().entrySet()) {
                    // Plain text replacement runs in HashMap iteration order, which is not
                    // defined, so results only stay the same from run to run when no placeholder
                    // code appears inside another code.
                    realFormulas = realFormulas.replace(placeHolder2RealValue.getKey(), placeHolder2RealValue.getValue());
                }

                //进行实际计算
                try {
                    LOGGER.debug("计算开始,start={}", new Date().getTime());
                    // The formula runs as JavaScript. A non-numeric or non-finite result is caught
                    // below like a script error, and the formula is left as it stands.
                    Number evalResult = (Number) jse.eval(realFormulas);
                    // Rounds to four decimals with DecimalFormat's default half-even mode and then
                    // drops trailing zeros: 10/3 gives "3.3333", 2.5 gives "2.5", and 100 gives
                    // "100" because toPlainString avoids the 1E+2 form.
                    String formulasRealValue = new BigDecimal(RISK_CAL_DECIMAL.format(evalResult)).stripTrailingZeros().toPlainString();
                    LOGGER.debug("计算结束,end={}", new Date().getTime());
                    //将计算后的结果替换进入字符串
                    realStr = realStr.replace(START_SYMBOL + formulas + END_SYMBOL, formulasRealValue);
                } catch (ScriptException | ClassCastException | IllegalArgumentException e) {
                    // On failure the braces and formula stay in the text, and the loop still tries
                    // the remaining formulas.
                    LOGGER.error("解析错误，oriStr={}", oriStr);
                    LOGGER.error("解析错误", e);
                }
            }
        }
        //将if-else 的表达式进行替换
        return ifElseV2(realStr);


    }

    /**
     * 获取所有计算公式
     * @param oriStr 原始字符串
     * @return 替换后所有公式
     */
    private static List<String> getPlaceHolderFormulas(String oriStr) {
        List<String> placeHolderFormulas = new ArrayList<>();
        // Collects formula bodies from left to right, so "a{{{x+1}}}b{{{y}}}" yields ["x+1", "y"].
        addOneplaceHolderFormula(placeHolderFormulas, oriStr);
        return placeHolderFormulas;
    }

    /**
     * 查找计算所需的公式
     * @param placeHolderFormulas
     * @param oriStr
     */
    private static void addOneplaceHolderFormula(List<String> placeHolderFormulas, String oriStr) {
        if(StringUtils.isBlank(oriStr)){
            return;
        }

        // Both markers are searched only in the current remainder, and each recursive call gets
        // just the text after the closing marker, so every call finds one formula.
        int start = oriStr.indexOf(START_SYMBOL);
        int end = oriStr.indexOf(END_SYMBOL);

        //没有开头或结尾标签
        if (start < 0 || end <= 0) {
            // The search ends when there is no opening marker or no closing marker after position
            // 0; an unclosed {{{ is ignored.
            return;
        }
        // The body is kept untrimmed, because getRiskRealStr rebuilds START_SYMBOL + body +
        // END_SYMBOL to find it again and needs an exact match.
        String placeHolderFormula = oriStr.substring(start + START_SYMBOL.length(), end);
        placeHolderFormulas.add(placeHolderFormula);
        //递归调用
        addOneplaceHolderFormula(placeHolderFormulas, oriStr.substring(end + END_SYMBOL.length()));
    }

    /**
     * 转换参数
     */
    static class ReplaceParam {
        /**
         * 主险计算入参
         */
        private RiskCalculateParamDTO main;

        /**
         * 自身计算入参
         */
        private RiskCalculateParamDTO self;

        /**
         * 占位符和真实值的映射
         */
        private HashMap<String, String> placeHolder2RealValueMap = new HashMap<>();

        /**
         * Null inputs become empty objects, so initPlaceHolder2RealValue never calls a method on
         * null.
         */
        public ReplaceParam(RiskCalculateParamDTO main, RiskCalculateParamDTO self) {
            this.main = main != null ? main : new RiskCalculateParamDTO();
            this.self = self != null ? self : new RiskCalculateParamDTO();
            // The map is built only here; setMain and setSelf do not rebuild it, so it keeps the
            // values of the objects passed at construction.
            initPlaceHolder2RealValue();
        }

        /**
         * @return Returns the {@link ReplaceParam#main}.
         */
        public RiskCalculateParamDTO getMain() {
            return main;
        }

        /**
         * @param main The main to set.
         */
        public void setMain(RiskCalculateParamDTO main) {
            this.main = main;
        }

        /**
         * @return Returns the {@link ReplaceParam#self}.
         */
        public RiskCalculateParamDTO getSelf() {
            return self;
        }

        /**
         * @param self The self to set.
         */
        public void setSelf(RiskCalculateParamDTO self) {
            this.self = self;
        }

        /**
         * @return Returns the {@link ReplaceParam#placeHolder2RealValueMap}.
         */
        public HashMap<String, String> getPlaceHolder2RealValueMap() {
            return placeHolder2RealValueMap;
        }

        /**
         * @param placeHolder2RealValueMap The placeHolder2RealValueMap to set.
         */
        public void setPlaceHolder2RealValueMap(HashMap<String, String> placeHolder2RealValueMap) {
            this.placeHolder2RealValueMap = placeHolder2RealValueMap;
        }

        /**
         * 初始化所有的占位符
         */
        private void initPlaceHolder2RealValue(){
            // Each enum code maps to its value as text; if a getter returns a null object,
            // String.valueOf writes "null" into the formula.
            placeHolder2RealValueMap.put(RiskCalculateParamEnum.MAIN_PRODUCT_AMOUNT.getCode(), String.valueOf(main.calAmount()));
            placeHolder2RealValueMap.put(RiskCalculateParamEnum.MAIN_PRODUCT_PRICE.getCode(), String.valueOf(main.calPrice()));
            placeHolder2RealValueMap.put(RiskCalculateParamEnum.SELF_AMOUNT.getCode(), String.valueOf(self.calAmount()));
            placeHolder2RealValueMap.put(RiskCalculateParamEnum.SELF_PRICE.getCode(), String.valueOf(self.calPrice()));
            placeHolder2RealValueMap.put(RiskCalculateParamEnum.SELF_SECURITY_TIME.getCode(), String.valueOf(self.calSecurityTime()));
            placeHolder2RealValueMap.put(RiskCalculateParamEnum.SELF_PAY_PERIOD.getCode(), String.valueOf(self.calPayPeriod()));
            placeHolder2RealValueMap.put(RiskCalculateParamEnum.MAIN_PAY_PERIOD.getCode(), String.valueOf(main.calPayPeriod()));
            placeHolder2RealValueMap.put(RiskCalculateParamEnum.SELF_PENSION_AGE.getCode(), String.valueOf(self.calPensionAge()));
            placeHolder2RealValueMap.put(RiskCalculateParamEnum.MAIN_PENSION_AGE.getCode(), String.valueOf(main.calPensionAge()));
            placeHolder2RealValueMap.put(RiskCalculateParamEnum.SELF_SECURITY_AGE.getCode(), String.valueOf(self.calSecurityAge()));
            placeHolder2RealValueMap.put(RiskCalculateParamEnum.MAIN_SECURITY_AGE.getCode(), String.valueOf(main.calSecurityAge()));
            placeHolder2RealValueMap.put(RiskCalculateParamEnum.SELF_POLICY_NUM.getCode(), String.valueOf(self.calPolicyNum()));
            placeHolder2RealValueMap.put(RiskCalculateParamEnum.MAIN_POLICY_NUM.getCode(), String.valueOf(main.calPolicyNum()));
            // Cash value, premiums and paid years come from main; SELF_SEX and SELF_SECURITY_PERIOD
            // come from self.
            placeHolder2RealValueMap.put(RiskCalculateParamEnum.CASH_VALUE.getCode(), String.valueOf(main.getCashValue()));
            placeHolder2RealValueMap.put(RiskCalculateParamEnum.PREM_PRICE.getCode(), String.valueOf(main.getPremPrice()));
            // Pay duration and sex are strings, so toScriptValue keeps numbers bare and quotes
            // other text, and a formula can compare either kind with ==.
            placeHolder2RealValueMap.put(RiskCalculateParamEnum.PREM_PAYDUR.getCode(), toScriptValue(main.getPremPayDur()));
            placeHolder2RealValueMap.put(RiskCalculateParamEnum.SELF_SEX.getCode(), toScriptValue(self.getSex()));
            placeHolder2RealValueMap.put(RiskCalculateParamEnum.SELF_SECURITY_PERIOD.getCode(), String.valueOf(self.getSecurityPeriod()));
        }

     
    }


    /**
     * 将字符串取值转换为脚本中的值：数字原样保留，其它内容作为字符串字面量
     */
    private static String toScriptValue(String value) {
        if (value == null) {
            return null;
        }
        try {
            // This is only a numeric check; the untrimmed original is returned, so " 3" stays "
            // 3", which JavaScript still reads as a number.
            new BigDecimal(value.trim());
            return value;
        } catch (NumberFormatException e) {
            StringBuilder sb = new StringBuilder("\"");
            for (char c : value.toCharArray()) {
                if (c == '\\' || c == '"' || c == '\'') {
                    sb.append('\\').append(c);
                } else if (c < 0x20 || c == '\u2028' || c == '\u2029' || c == 0x7f) {
                    sb.append(String.format("\\u%04x", (int) c));
                } else {
                    sb.append(c);
                }
            }
            return sb.append('"').toString();
        }
    }

    /**
     * 获取最大值
     * 如：MAX(111,222,666) 则最终显示为 666.00
     * //支持负数和小数
     * @param value
     * @return
     */
    public static String getMaxMoney(String value){
        // Null or empty input comes back unchanged, and so does any text without MAX.
        if(StringUtils.isEmpty(value)){ return value;}
        if (value.indexOf("MAX")<0){
            return value;
        }
        // The numbers are read between the first four characters and the last one, so the input
        // must be exactly MAX(a,b,...); anything else fails to parse, is logged, and the original
        // text is returned.
        try {
            //解析表达式
            String[] split = value.substring(4, value.length() - 1).split(",");
            BigDecimal result = null;
            if (split!=null && split.length>0){
                for (String s : split) {
                    if (result == null){
                        result = new BigDecimal(s);
                    }else {
                        BigDecimal decimal = new BigDecimal(s);
                        // Keeps the larger value; with equal values the later one wins, which
                        // shows the same number.
                        if (decimal.compareTo(result) > -1){
                            result = decimal;
                        }
                    }
                }
            }
          // %.2f rounds half-up to two places, so MAX(111,222,666) gives "666.00" and
          // MAX(-1.005,-2) gives "-1.01".
          return String.format("%.2f", result);
        }catch (Exception e){
            LOGGER.error("获取最大值报错",e);
        }
        //无法解析，返回原字符串
        return value;
    }

    /**
     *  根据日期动态获取方案内容
     *  例：AAAAAAAA=IFELSE(20200618>20200620,BBBBBBBB,CCCCCCCC)ENDIF，
     *  如果日期大于20200620时，显示BBBBBBBB，不大于20200620时显示CCCCCCCC。
     *
     *  示例：IFELSE(20200618>20200620,监护人权益是保持不变,监护人权益是保持不变)ENDIF
     *
     * @param value
     * @return
     */
    public static String ifElse(String value){
        // Null, empty, or text without IFELSE( is returned unchanged.
        if(StringUtils.isEmpty(value)){ return value;}
        if (value.indexOf(IFELSE_PREFIX)<0){ return value;}
        try {
            //解析表达式
            int start = value.indexOf(IFELSE_PREFIX);
            // Both markers are the first ones in the whole text, so only the first block is
            // handled and blocks cannot be nested.
            int end = value.indexOf(IFELSE_SUFFIX);
            if (start<0 || end <0){
                return value;
            }
            String formulas = value.substring(start+IFELSE_PREFIX.length(), end);
            // Branches are split on commas, so branch text can't contain a comma, and any fourth
            // or later part is ignored.
            String[] split = formulas.split(",");
            String result = "";
            // With fewer than three parts the result stays empty, and the whole block is removed
            // from the text.
            if (split!=null && split.length>2){
                // The condition must evaluate to a boolean; 20200618>20200620 is false, so the
                // third part is used. Any other result throws, is logged, and the original text is
                // returned.
                Boolean b = (Boolean) jse.eval(split[0]);
                if (b){
                    result = split[1];
                }else {
                    result = split[2];
                }
            }
            // replace swaps every identical copy of this block, not just the first one.
            return value.replace(IFELSE_PREFIX + formulas + IFELSE_SUFFIX, result);
        }catch (Exception e){
            LOGGER.error("获取比较值报错",e);
        }
        return value;
    }


    /**
     * Branches are separated by "|". Each pass takes the last IFELSE( and the first )ENDIF after it,
     * so the innermost nested block, or the last of several in a row, is handled first. Its result is
     * spliced into the text, and the method recurses until no complete block is left. A block with
     * fewer than three parts stops the process and returns the text as it stands.
     */
    public static String ifElseV2(String value){
        if(StringUtils.isEmpty(value)){ return value;}
        try {
            // Both markers must be present; otherwise the text is returned as is, which is also
            // how the recursion ends.
            if(value.indexOf(IFELSE_PREFIX) > -1 && value.indexOf(IFELSE_SUFFIX) > -1) {
                //解析最后一组表达式
                int start = value.lastIndexOf(IFELSE_PREFIX);
                // The closing marker is searched from the last opening one, so the block found has
                // no IFELSE( inside it.
                int end = value.indexOf(IFELSE_SUFFIX, start);

                if (start <0 || end <0){
                    return value;
                }
                StringBuilder sb = new StringBuilder();
                sb.append(value, 0, start);

                String format = value.substring(start + IFELSE_PREFIX.length(), end);
                // IFELSE_SUB is a regex for a literal "|". String.split drops trailing empty
                // parts, so IFELSE(c|a|)ENDIF yields two parts and is left unresolved.
                String[] split = format.split(IFELSE_SUB);

                if (split!=null && split.length>2){
                    // A null or non-boolean result throws, is logged, and returns this level's
                    // input with the block still unresolved.
                    Boolean b = (Boolean) jse.eval(split[0]);
                    if (b){
                        sb.append(split[1]);
                    }else {
                        sb.append(split[2]);
                    }
                }else{
                    return value;
                }

                // For example, IFELSE(1>0|IFELSE(2>3|x|y)ENDIF|z)ENDIF becomes
                // IFELSE(1>0|y|z)ENDIF here and then y on the next call.
                sb.append(value.substring(end+IFELSE_SUFFIX.length()));
                return ifElseV2(sb.toString());

            }
        }catch (Exception e){
            LOGGER.error("获取比较值报错",e);
        }
        return value;
    }

    /**
     * Sample run of the whole pipeline on an IFELSE condition that holds a {{{ }}} formula, with
     * main and self set to the same object.
     */
    public static void main(String[] args) {
        String risk = "IFELSE({{{self_sex}}}==0|男|女)ENDIF";
        RiskCalculateParamDTO main = new RiskCalculateParamDTO();
        main.setAmount(10000000l);
        main.setPrice(10000l);
        main.setPayPeriod(0);
        main.setCashValue(100000L);
        main.setPremPayDur("3");
        main.setPremPrice(30000L);
        main.setSecurityAge(61);

        RiskCalculateParamDTO self = main;

        String resultStr = RiskCalculateUtils.getRiskRealStr(risk, main, self);
        System.out.println(resultStr);
    }

    

}
