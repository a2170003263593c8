/*
 * Maps a product_scheme row, a named and ordered scheme under a product with price and amount
 * fields, to a MyBatis-Plus ActiveRecord entity. Values flow only through getters and setters.
 * pkVal gives the inherited Model methods the database-generated id, and toString prints every
 * field.
 */
package com.alravio.product.entity;

import com.baomidou.mybatisplus.activerecord.Model;
import com.baomidou.mybatisplus.annotations.TableField;
import com.baomidou.mybatisplus.annotations.TableId;
import com.baomidou.mybatisplus.annotations.TableName;
import com.baomidou.mybatisplus.enums.IdType;

import java.io.Serializable;

@TableName("product_scheme")
public class ProductScheme extends Model<ProductScheme> {

    private static final long serialVersionUID = 1L;

    /**
     * Filled by the database's auto-increment column on insert, per IdType.AUTO.
     */
    @TableId(value="id", type= IdType.AUTO)
	private Long id;
	@TableField("product_id")
	private Long productId;
	@TableField("scheme_code")
	private String schemeCode;
	@TableField("scheme_name")
	private String schemeName;
	private Long price;
	@TableField("dynamic_price")
	private Long dynamicPrice;
	/**
	 * The two point fields are Double while price and dynamicPrice are Long, so converting between
	 * them needs explicit rounding and can lose precision on large values.
	 */
	@TableField("dynamic_price_point")
	private Double dynamicPricePoint;
	@TableField("dynamic_amount_point")
	private Double dynamicAmountPoint;
	/**
	 * Kept as raw text; nothing in this class parses it, so any structure inside it is left to the
	 * code that reads it.
	 */
	@TableField("price_section")
	private String priceSection;
	@TableField("order_num")
	private Integer orderNum;
	/**
	 * An Integer rather than a boolean, so null, 0 and any other number are distinct states to a
	 * caller.
	 */
	@TableField("is_default")
	private Integer isDefault;
	@TableField("sys_flag")
	private Integer sysFlag;
	/**
	 * A Long wrapper: an unset column comes back null, and unboxing it without a check throws
	 * NullPointerException.
	 */
	@TableField("max_amounts")
	private Long maxAmounts;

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

	public String getSchemeCode() {
		return schemeCode;
	}

	public void setSchemeCode(String schemeCode) {
		this.schemeCode = schemeCode;
	}

	public String getSchemeName() {
		return schemeName;
	}

	public void setSchemeName(String schemeName) {
		this.schemeName = schemeName;
	}

	public Long getPrice() {
		return price;
	}

	public void setPrice(Long price) {
		this.price = price;
	}

	public Long getDynamicPrice() {
		return dynamicPrice;
	}

	public void setDynamicPrice(Long dynamicPrice) {
		this.dynamicPrice = dynamicPrice;
	}

	public Double getDynamicPricePoint() {
		return dynamicPricePoint;
	}

	public void setDynamicPricePoint(Double dynamicPricePoint) {
		this.dynamicPricePoint = dynamicPricePoint;
	}

	public Double getDynamicAmountPoint() {
		return dynamicAmountPoint;
	}

	public void setDynamicAmountPoint(Double dynamicAmountPoint) {
		this.dynamicAmountPoint = dynamicAmountPoint;
	}

	public String getPriceSection() {
		return priceSection;
	}

	public void setPriceSection(String priceSection) {
		this.priceSection = priceSection;
	}

	public Integer getOrderNum() {
		return orderNum;
	}

	public void setOrderNum(Integer orderNum) {
		this.orderNum = orderNum;
	}

	public Integer getIsDefault() {
		return isDefault;
	}

	public void setIsDefault(Integer isDefault) {
		this.isDefault = isDefault;
	}

	public Integer getSysFlag() {
		return sysFlag;
	}

	public void setSysFlag(Integer sysFlag) {
		this.sysFlag = sysFlag;
	}

	public Long getMaxAmounts() {
		return maxAmounts;
	}

	public void setMaxAmounts(Long maxAmounts) {
		this.maxAmounts = maxAmounts;
	}

	/**
	 * Supplies id as the key for the inherited by-id Model operations.
	 */
	@Override
	protected Serializable pkVal() {
		return this.id;
	}

	@Override
	public String toString() {
		return "ProductScheme{" +
				", id=" + id +
				", productId=" + productId +
				", schemeCode=" + schemeCode +
				", schemeName=" + schemeName +
				", price=" + price +
				", dynamicPrice=" + dynamicPrice +
				", dynamicPricePoint=" + dynamicPricePoint +
				", dynamicAmountPoint=" + dynamicAmountPoint +
				", priceSection=" + priceSection +
				", orderNum=" + orderNum +
				", isDefault=" + isDefault +
				", sysFlag=" + sysFlag +
				", maxAmounts=" + maxAmounts +
				"}";
	}
}
