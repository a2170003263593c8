/*
 * Holds one user-selected option as a code and value pair, and flattens a list of them into a map.
 */
package com.alravio.product.pojo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OptionPojo {

    private String optionCode;  // 选项代码

    private String optionValue; // 用户选择的_当前选项的值

    public String getOptionCode() {
        return optionCode;
    }

    public void setOptionCode(String optionCode) {
        this.optionCode = optionCode;
    }

    public String getOptionValue() {
        return optionValue;
    }

    public void setOptionValue(String optionValue) {
        this.optionValue = optionValue;
    }

    /**
     * Keys by option code in list order, so a repeated code keeps its last value, e.g. [a=1, a=2]
     * gives {a=2}; null codes or values are kept since HashMap allows them, and a null list throws
     * NullPointerException.
     */
    public static Map<String, Object> getOptionMap(List<OptionPojo> options) {
        Map<String, Object> map = new HashMap<String, Object>();
        for (OptionPojo op : options) {
            map.put(op.getOptionCode(), op.getOptionValue());
        }
        return map;
    }

    @Override
    public String toString() {
        return "OptionPojo [optionCode=" + optionCode + ", optionValue=" + optionValue + "]";
    }


}
