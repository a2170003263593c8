/*
 * Serializable bean for the limited side of a limit rule: it names which sales code, option and
 * value are restricted, with a symbol, operator and operator value, plus the option and sales code
 * it belongs to and a group code. LimitRuleVO collects these alongside the condition entries.
 * Accessors store and return values as given, without validation.
 */
package com.alravio.product.pojo;

import java.io.Serializable;

public class LimitRuleLimitedVO implements Serializable{

	/**
	 * Fixed serialization version id; keep it unchanged while the field set stays compatible.
	 */
	private static final long serialVersionUID = 1L;
	private String optionCode;
	private String salesCode;
	private String limitedSalesCode;
	/**
	 * Integer wrapper, so it may be null when unset; unboxing it to int in a comparison or switch
	 * throws NullPointerException.
	 */
	private Integer limitedObject;
	private String limitedOptionType;
	private String limitedOptionCode;
	private String limitedOptionValue;
	private String limitedOptionSymbol;
	/**
	 * Operator and operand are kept as plain strings; nothing here parses or checks them.
	 */
	private String limitedOptionOperator;
	private String limitedOptionOperatorValue;
	private String groupCode;

	public String getOptionCode() {
		return optionCode;
	}

	public void setOptionCode(String optionCode) {
		this.optionCode = optionCode;
	}

	public String getSalesCode() {
		return salesCode;
	}

	public void setSalesCode(String salesCode) {
		this.salesCode = salesCode;
	}

	public String getLimitedSalesCode() {
		return limitedSalesCode;
	}

	public void setLimitedSalesCode(String limitedSalesCode) {
		this.limitedSalesCode = limitedSalesCode;
	}

	public Integer getLimitedObject() {
		return limitedObject;
	}

	public void setLimitedObject(Integer limitedObject) {
		this.limitedObject = limitedObject;
	}

	public String getLimitedOptionType() {
		return limitedOptionType;
	}

	public void setLimitedOptionType(String limitedOptionType) {
		this.limitedOptionType = limitedOptionType;
	}

	public String getLimitedOptionCode() {
		return limitedOptionCode;
	}

	public void setLimitedOptionCode(String limitedOptionCode) {
		this.limitedOptionCode = limitedOptionCode;
	}

	public String getLimitedOptionValue() {
		return limitedOptionValue;
	}

	public void setLimitedOptionValue(String limitedOptionValue) {
		this.limitedOptionValue = limitedOptionValue;
	}

	public String getLimitedOptionSymbol() {
		return limitedOptionSymbol;
	}

	public void setLimitedOptionSymbol(String limitedOptionSymbol) {
		this.limitedOptionSymbol = limitedOptionSymbol;
	}

	public String getLimitedOptionOperator() {
		return limitedOptionOperator;
	}

	public void setLimitedOptionOperator(String limitedOptionOperator) {
		this.limitedOptionOperator = limitedOptionOperator;
	}

	public String getLimitedOptionOperatorValue() {
		return limitedOptionOperatorValue;
	}

	public void setLimitedOptionOperatorValue(String limitedOptionOperatorValue) {
		this.limitedOptionOperatorValue = limitedOptionOperatorValue;
	}

	public String getGroupCode() {
		return groupCode;
	}

	public void setGroupCode(String groupCode) {
		this.groupCode = groupCode;
	}

}
