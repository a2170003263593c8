/*
 * Serializable bean for one condition in a limit rule, pairing an option code and value with a
 * sales code, control, comparison symbol and group code; each getter and setter just reads or
 * writes its field with no checks.
 */
package com.alravio.product.pojo;

import java.io.Serializable;

public class LimitRuleConditionVO implements Serializable{

	/**
	 * Fixed version id keeps previously serialized instances readable after recompiling, as long
	 * as the fields stay compatible.
	 */
	private static final long serialVersionUID = 1L;
	private String salesCode;
	private String optionCode;
	private String optionValue;
	private String optionControl;
	private String optionValueSymbol;
	private String groupCode;

	public String getSalesCode() {
		return salesCode;
	}

	public void setSalesCode(String salesCode) {
		this.salesCode = salesCode;
	}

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

	public String getOptionControl() {
		return optionControl;
	}

	public void setOptionControl(String optionControl) {
		this.optionControl = optionControl;
	}

	public String getOptionValueSymbol() {
		return optionValueSymbol;
	}

	public void setOptionValueSymbol(String optionValueSymbol) {
		this.optionValueSymbol = optionValueSymbol;
	}

	public String getGroupCode() {
		return groupCode;
	}

	public void setGroupCode(String groupCode) {
		this.groupCode = groupCode;
	}
	
}
