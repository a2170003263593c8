/*
 * Maps one row of the product_limit_rules table to a MyBatis-Plus ActiveRecord entity. Each
 * private field is bound to a column by its @TableField name, and plain getters and setters expose
 * it. pkVal supplies the id that the inherited Model methods use for by-id reads, updates and
 * deletes. All fields are wrapper types, so a column left unset stays null rather than taking a
 * primitive default. Beyond that mapping, the class only has a toString for diagnostics.
 */
package com.alravio.product.entity;

import com.baomidou.mybatisplus.activerecord.Model;
import com.baomidou.mybatisplus.annotations.TableField;
import com.baomidou.mybatisplus.annotations.TableId;
import com.baomidou.mybatisplus.annotations.TableName;
import com.baomidou.mybatisplus.enums.IdType;

import java.io.Serializable;

/**
 * Binds the class to the product_limit_rules table; extending Model gives each instance
 * ActiveRecord-style persistence methods whose by-id operations key on pkVal.
 */
@TableName("product_limit_rules")
public class ProductLimitRules extends Model<ProductLimitRules> {

    /**
     * Fixed serialization version; keep it in step with the field layout so that serialized copies
     * written by one layout can still be read.
     */
    private static final long serialVersionUID = 1L;

	/**
	 * IdType.AUTO leaves the value to the database's auto-increment column, so a new rule object
	 * carries a null id until an insert assigns one.
	 */
	@TableId(value="id", type= IdType.AUTO)
	private Long id;
	/**
	 * Refers to the owning product by its id only; the entity itself does nothing to check that
	 * such a product exists.
	 */
	@TableField("product_id")
	private Long productId;
	@TableField("group_code")
	private String groupCode;
	@TableField("control_type")
	private Integer controlType;
	@TableField("option_code")
	private String optionCode;
	@TableField("option_value")
	private String optionValue;
	@TableField("option_control")
	private String optionControl;
	@TableField("option_value_symbol")
	private String optionValueSymbol;
	@TableField("limited_object")
	private Integer limitedObject;
	@TableField("limited_option_type")
	private String limitedOptionType;
	@TableField("limited_sales_code")
	private String limitedSalesCode;
	@TableField("limited_option_code")
	private String limitedOptionCode;
	@TableField("limited_option_value")
	private String limitedOptionValue;
	@TableField("limited_option_symbol")
	private String limitedOptionSymbol;
	@TableField("limited_option_operator")
	private String limitedOptionOperator;
	@TableField("limited_option_operator_value")
	private String limitedOptionOperatorValue;
	private Integer orders;
	@TableField("show_type")
	private Integer showType;
	@TableField("deleted_id")
	private Long deletedId;
	@TableField("limited_allow_option_value")
	private String limitedAllowOptionValue;


	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getProductId() {
		return productId;
	}

	public void setProductId(Long productId) {
		this.productId = productId;
	}

	public String getGroupCode() {
		return groupCode;
	}

	public void setGroupCode(String groupCode) {
		this.groupCode = groupCode;
	}

	public Integer getControlType() {
		return controlType;
	}

	public void setControlType(Integer controlType) {
		this.controlType = controlType;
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

	public String getLimitedSalesCode() {
		return limitedSalesCode;
	}

	public void setLimitedSalesCode(String limitedSalesCode) {
		this.limitedSalesCode = limitedSalesCode;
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

	public Integer getOrders() {
		return orders;
	}

	public void setOrders(Integer orders) {
		this.orders = orders;
	}

	public Integer getShowType() {
		return showType;
	}

	public void setShowType(Integer showType) {
		this.showType = showType;
	}

	public Long getDeletedId() {
		return deletedId;
	}

	public void setDeletedId(Long deletedId) {
		this.deletedId = deletedId;
	}

	public String getLimitedAllowOptionValue() {
		return limitedAllowOptionValue;
	}

	public void setLimitedAllowOptionValue(String limitedAllowOptionValue) {
		this.limitedAllowOptionValue = limitedAllowOptionValue;
	}

	/**
	 * Returns the auto-increment id as the primary key for the inherited Model methods; while id
	 * is null, by-id operations have no key to match.
	 */
	@Override
	protected Serializable pkVal() {
		return this.id;
	}

    /**
     * Concatenates every mapped field in declaration order; null fields print as the text null
     * through string concatenation.
     */
    @Override
    public String toString() {
        return "ProductLimitRules{" +
			", id=" + id +
			", productId=" + productId +
			", groupCode=" + groupCode +
			", controlType=" + controlType +
			", optionCode=" + optionCode +
			", optionValue=" + optionValue +
			", optionControl=" + optionControl +
			", optionValueSymbol=" + optionValueSymbol +
			", limitedObject=" + limitedObject +
			", limitedOptionType=" + limitedOptionType +
			", limitedSalesCode=" + limitedSalesCode +
			", limitedOptionCode=" + limitedOptionCode +
			", limitedOptionValue=" + limitedOptionValue +
			", limitedOptionSymbol=" + limitedOptionSymbol +
			", limitedOptionOperator=" + limitedOptionOperator +
			", limitedOptionOperatorValue=" + limitedOptionOperatorValue +
			", orders=" + orders +
			", showType=" + showType +
			", deletedId=" + deletedId +
			", limitedAllowOptionValue=" + limitedAllowOptionValue +
			"}";
    }
}
