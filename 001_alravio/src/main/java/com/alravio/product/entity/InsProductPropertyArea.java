/*
 * Maps a row of ins_product_property_area, which holds a product_id and a property_id together
 * with group and property codes, two area-code strings and a constraint option. The fields are
 * plain Long or String values passed through unchanged, and the object is persisted through
 * MyBatis-Plus ActiveRecord with id as its key.
 */
package com.alravio.product.entity;

import com.baomidou.mybatisplus.activerecord.Model;
import com.baomidou.mybatisplus.annotations.TableField;
import com.baomidou.mybatisplus.annotations.TableId;
import com.baomidou.mybatisplus.annotations.TableName;
import com.baomidou.mybatisplus.enums.IdType;

import java.io.Serializable;

@TableName("ins_product_property_area")
public class InsProductPropertyArea extends Model<InsProductPropertyArea> {

    private static final long serialVersionUID = 1L;

    /**
     * id is null on a new object and filled by the database's auto-increment on insert.
     */
    @TableId(value = "id", type = IdType.AUTO)
	private Long id;
    
	@TableField("product_id")
	private Long productId;
    
	@TableField("property_id")
	private Long propertyId;
    
	@TableField("group_code")
	private String groupCode;
    
	@TableField("prop_code")
	private String propCode;
    
	/**
	 * yesAreaCode and banAreaCode are each a single String; nothing here splits or validates them,
	 * so whatever list format they hold is parsed by the callers.
	 */
	@TableField("yes_area_code")
	private String yesAreaCode;
    
	@TableField("ban_area_code")
	private String banAreaCode;
    
	/**
	 * constraintOption is free text as far as this class goes; no allowed values are enforced.
	 */
	@TableField("constraint_option")
	private String constraintOption;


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

	public Long getPropertyId() {
		return propertyId;
	}

	public void setPropertyId(Long propertyId) {
		this.propertyId = propertyId;
	}

	public String getGroupCode() {
		return groupCode;
	}

	public void setGroupCode(String groupCode) {
		this.groupCode = groupCode;
	}

	public String getPropCode() {
		return propCode;
	}

	public void setPropCode(String propCode) {
		this.propCode = propCode;
	}

	public String getYesAreaCode() {
		return yesAreaCode;
	}

	public void setYesAreaCode(String yesAreaCode) {
		this.yesAreaCode = yesAreaCode;
	}

	public String getBanAreaCode() {
		return banAreaCode;
	}

	public void setBanAreaCode(String banAreaCode) {
		this.banAreaCode = banAreaCode;
	}

	public String getConstraintOption() {
		return constraintOption;
	}

	public void setConstraintOption(String constraintOption) {
		this.constraintOption = constraintOption;
	}

	/**
	 * Returns id as the key Model uses for selectById, updateById and deleteById style calls.
	 */
	@Override
	protected Serializable pkVal() {
		return this.id;
	}

	/**
	 * Prints every field in declaration order, with nulls shown as "null".
	 */
	@Override
	public String toString() {
		return "InsProductPropertyArea{" +
				", id=" + id +
				", productId=" + productId +
				", propertyId=" + propertyId +
				", groupCode=" + groupCode +
				", propCode=" + propCode +
				", yesAreaCode=" + yesAreaCode +
				", banAreaCode=" + banAreaCode +
				", constraintOption=" + constraintOption +
				"}";
	}
}
