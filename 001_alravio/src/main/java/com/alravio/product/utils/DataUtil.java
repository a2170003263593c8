/*
 * Static helpers that copy map entries into OptionPojo lists and turn coded option text such as
 * "30y", "t80" or "999" into digits or display labels. The methods share no state, and
 * handleOptionValue and getInsDur rely on regNum to strip everything but digits.
 */
package com.alravio.product.utils;

import com.alibaba.fastjson.JSONObject;
import com.alravio.product.pojo.OptionPojo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DataUtil {
    /**
     * Appends one OptionPojo per entry, with the key as code and the value via toString, so a null
     * value throws NullPointerException; items already in the list are kept.
     */
    public static void toList(List<OptionPojo> optionList, JSONObject json) {
        for (Map.Entry<String, Object> entry : json.entrySet()) {
            OptionPojo op = new OptionPojo();
            op.setOptionCode(entry.getKey().toString());
            op.setOptionValue(entry.getValue().toString());
            optionList.add(op);
        }
    }

    /**
     * Same conversion as the JSONObject overload, for a plain map.
     */
    public static void toList(List<OptionPojo> optionList, Map<String, Object> map) {
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            OptionPojo op = new OptionPojo();
            op.setOptionCode(entry.getKey().toString());
            op.setOptionValue(entry.getValue().toString());
            optionList.add(op);
        }
    }

    /**
     * Takes the part before the first "-" and then its text up to the first "y", so "30y-60y"
     * gives "30" plus the age suffix; if there is no "y", substring throws.
     */
    public static String getZhouAge(String y_age) {
        String zhouAge = y_age.split("-")[0];
        // 获取最前面的数字
        zhouAge = zhouAge.substring(0, zhouAge.indexOf("y"));
        return zhouAge + "周岁";
    }

    public static void main(String[] args) {
        System.out.println(regNum("0y"));
    }

    /**
     * @param option_map
     * @程序的功能  将30y等取值转换为纯数字30
     */
    public static void handleOptionValue(Map<String, Object> option_map) {
        // security_age keeps only its lower bound, so "18y-60y" becomes "18", while the other
        // three keys keep all their digits; null or absent keys are skipped.
        if (option_map.get("security_age") != null)
            option_map.put("security_age", regNum(option_map.get("security_age").toString().split("-")[0]));
        if (option_map.get("pension_age") != null)
            option_map.put("pension_age", regNum(option_map.get("pension_age").toString()));
        if (option_map.get("security_period") != null)
            option_map.put("security_period", regNum(option_map.get("security_period").toString()));
        if (option_map.get("pay_period") != null)
            option_map.put("pay_period", regNum(option_map.get("pay_period").toString()));
    }

    /**
     * Reads the number before the first "y", so "20y" gives 20.
     */
    public static Integer getPayDur(String data) {
        data = data.substring(0, data.indexOf("y"));
        return Integer.valueOf(data);
    }


    /**
     * 去掉list中重复的元素
     *
     * @param list
     * @return
     */
    public static List<String> getDistinctList(List<String> list) {
        // 生成一个存储器
        List<String> listTemp = new ArrayList<String>();
        // Keeps each value's first occurrence in its original order and leaves the input list
        // unchanged.
        for (int i = 0; i < list.size(); i++) {
            //判断存储器里没有重复内容
            if (!listTemp.contains(list.get(i))) {
                //将LIST中第i个存入存储器中
                listTemp.add(list.get(i));
            }
        }
        return listTemp;
    }

    // 正则去掉所有的非数字
    public static String regNum(String data) {
        // Removes every non-digit, so "t80" becomes "80" and text without digits becomes empty.
        String regEx = "[^0-9]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(data);
        return m.replaceAll("").trim();
    }

    public static String getSex(String sex) {
        if (null != sex) {
            if ("0".equals(sex)) {
                return "男性";
            }
            if ("1".equals(sex)) {
                return "女性";
            }
        }
        return "";
    }

    public static String getInsDur(String insDur) {
        String regNum = regNum(insDur);
        // This is checked before the "t" prefix, so "t999" also gives the lifelong label; "t70"
        // gives the up-to-age-70 form and "20y" the 20-year form.
        if ("999".equals(regNum)) {
            return "终身";
        }
        if (insDur.startsWith("t")) {
            return "至" + regNum + "岁";
        }
        return regNum + "年";
    }
}
