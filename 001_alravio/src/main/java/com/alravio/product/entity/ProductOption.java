/*
 * Maps a product_option row to a MyBatis-Plus ActiveRecord entity that pairs an option code and
 * name with one value and its display name, tied to a product by productId. Getters and setters
 * only move values in and out. pkVal feeds the database-generated id to the inherited Model
 * persistence methods, and toString renders every field.
 */
package com.alravio.product.entity;

import com.baomidou.mybatisplus.activerecord.Model;
import com.baomidou.mybatisplus.annotations.TableField;
import com.baomidou.mybatisplus.annotations.TableId;
import com.baomidou.mybatisplus.annotations.TableName;
import com.baomidou.mybatisplus.enums.IdType;

import java.io.Serializable;

@TableName("product_option")
public class ProductOption extends Model<ProductOption> {

    private static final long serialVersionUID = 1L;

    /**
     * The database assigns this id on insert (IdType.AUTO), so new options start with it null.
     */
    @TableId(value="id", type= IdType.AUTO)
    private Long id;
	@TableField("product_id")
	private Long productId;
	@TableField("option_code")
	private String optionCode;
	@TableField("option_name")
	private String optionName;
	@TableField("option_value")
	private String optionValue;
	@TableField("value_name")
	private String valueName;
	/**
	 * The integer flags from here down are wrapper types, so a null column stays null instead of
	 * becoming 0; callers must check for null before unboxing or comparing them as int.
	 */
	@TableField("is_show")
	private Integer isShow;
	@TableField("option_type")
	private Integer optionType;
	@TableField("sys_flag")
	private Integer sysFlag;
	@TableField("bind_price_list")
	private Integer bindPriceList;
	@TableField("match_type")
	private Integer matchType;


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

	public String getOptionCode() {
		return optionCode;
	}

	public void setOptionCode(String optionCode) {
		this.optionCode = optionCode;
	}

	public String getOptionName() {
		return optionName;
	}

	public void setOptionName(String optionName) {
		this.optionName = optionName;
	}

	public String getOptionValue() {
		return optionValue;
	}

	public void setOptionValue(String optionValue) {
		this.optionValue = optionValue;
	}

	public String getValueName() {
		return valueName;
	}

	public void setValueName(String valueName) {
		this.valueName = valueName;
	}

	public Integer getIsShow() {
		return isShow;
	}

	public void setIsShow(Integer isShow) {
		this.isShow = isShow;
	}

	public Integer getOptionType() {
		return optionType;
	}

	public void setOptionType(Integer optionType) {
		this.optionType = optionType;
	}

	public Integer getSysFlag() {
		return sysFlag;
	}

	public void setSysFlag(Integer sysFlag) {
		this.sysFlag = sysFlag;
	}

	public Integer getBindPriceList() {
		return bindPriceList;
	}

	public void setBindPriceList(Integer bindPriceList) {
		this.bindPriceList = bindPriceList;
	}

	public Integer getMatchType() {
		return matchType;
	}

	public void setMatchType(Integer matchType) {
		this.matchType = matchType;
	}

	/**
	 * Hands the id to Model so that by-id operations on an option target exactly this row.
	 */
	@Override
	protected Serializable pkVal() {
		return this.id;
	}

    /**
     * Lists every field in declaration order; nulls appear as the text null.
     */
    @Override
    public String toString() {
        return "ProductOption{" +
			", id=" + id +
			", productId=" + productId +
			", optionCode=" + optionCode +
			", optionName=" + optionName +
			", optionValue=" + optionValue +
			", valueName=" + valueName +
			", isShow=" + isShow +
			", optionType=" + optionType +
			", sysFlag=" + sysFlag +
			", bindPriceList=" + bindPriceList +
			", matchType=" + matchType +
			"}";
    }
}
