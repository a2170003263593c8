/*
 * Maps a row of ins_product_risk to a MyBatis-Plus ActiveRecord entity. Each row carries a
 * productId and an orderNum, a risk code, three levels of descriptive text, an amounts string, a
 * disease code, and several Integer markers (isMain, riskType, sysFlag, typeCode). Every method is
 * a plain accessor except pkVal and toString, so nothing is checked or derived here.
 */
package com.alravio.product.entity;

import com.baomidou.mybatisplus.activerecord.Model;
import com.baomidou.mybatisplus.annotations.TableField;
import com.baomidou.mybatisplus.annotations.TableId;
import com.baomidou.mybatisplus.annotations.TableName;
import com.baomidou.mybatisplus.enums.IdType;

import java.io.Serializable;

@TableName("ins_product_risk")
public class InsProductRisk extends Model<InsProductRisk> {

    private static final long serialVersionUID = 1L;

    /**
     * id is assigned by the database's auto-increment on insert and is null until then.
     */
    @TableId(value = "id", type = IdType.AUTO)
	private Long id;
    
	@TableField("product_id")
	private Long productId;
    
	/**
	 * orderNum is boxed, so any sort on it must handle rows where it is null.
	 */
	@TableField("order_num")
	private Integer orderNum;
    
	@TableField("risk_code")
	private String riskCode;
    
	@TableField("risk_desc")
	private String riskDesc;
    
	@TableField("risk_sub_desc")
	private String riskSubDesc;
    
	@TableField("risk_desc_detail")
	private String riskDescDetail;
	private String amounts;
    
	/**
	 * isMain and the other Integer markers come back as null for NULL columns; unboxing them into
	 * an int throws a NullPointerException.
	 */
	@TableField("is_main")
	private Integer isMain;
    
	@TableField("risk_type")
	private Integer riskType;
    
	@TableField("risk_disease_code")
	private String riskDiseaseCode;
    
	@TableField("sys_flag")
	private Integer sysFlag;

	/**
	 * typeCode is declared last but its accessors come first in the class; toString appends it
	 * after sysFlag.
	 */
	@TableField("type_code")
	private Integer typeCode;

	public Integer getTypeCode() {
		return typeCode;
	}

	public void setTypeCode(Integer typeCode) {
		this.typeCode = typeCode;
	}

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

	public Integer getOrderNum() {
		return orderNum;
	}

	public void setOrderNum(Integer orderNum) {
		this.orderNum = orderNum;
	}

	public String getRiskCode() {
		return riskCode;
	}

	public void setRiskCode(String riskCode) {
		this.riskCode = riskCode;
	}

	public String getRiskDesc() {
		return riskDesc;
	}

	public void setRiskDesc(String riskDesc) {
		this.riskDesc = riskDesc;
	}

	public String getRiskSubDesc() {
		return riskSubDesc;
	}

	public void setRiskSubDesc(String riskSubDesc) {
		this.riskSubDesc = riskSubDesc;
	}

	public String getRiskDescDetail() {
		return riskDescDetail;
	}

	public void setRiskDescDetail(String riskDescDetail) {
		this.riskDescDetail = riskDescDetail;
	}

	public String getAmounts() {
		return amounts;
	}

	public void setAmounts(String amounts) {
		this.amounts = amounts;
	}

	public Integer getIsMain() {
		return isMain;
	}

	public void setIsMain(Integer isMain) {
		this.isMain = isMain;
	}

	public Integer getRiskType() {
		return riskType;
	}

	public void setRiskType(Integer riskType) {
		this.riskType = riskType;
	}

	public String getRiskDiseaseCode() {
		return riskDiseaseCode;
	}

	public void setRiskDiseaseCode(String riskDiseaseCode) {
		this.riskDiseaseCode = riskDiseaseCode;
	}

	public Integer getSysFlag() {
		return sysFlag;
	}

	public void setSysFlag(Integer sysFlag) {
		this.sysFlag = sysFlag;
	}

	/**
	 * Hands Model the id used by its by-id operations, so id must be set before those calls.
	 */
	@Override
	protected Serializable pkVal() {
		return this.id;
	}

	/**
	 * Lists the fields in declaration order with typeCode last; null values print as "null".
	 */
	@Override
	public String toString() {
		return "InsProductRisk{" +
				", id=" + id +
				", productId=" + productId +
				", orderNum=" + orderNum +
				", riskCode=" + riskCode +
				", riskDesc=" + riskDesc +
				", riskSubDesc=" + riskSubDesc +
				", riskDescDetail=" + riskDescDetail +
				", amounts=" + amounts +
				", isMain=" + isMain +
				", riskType=" + riskType +
				", riskDiseaseCode=" + riskDiseaseCode +
				", sysFlag=" + sysFlag +", typeCode="+typeCode+
				"}";
	}
}
