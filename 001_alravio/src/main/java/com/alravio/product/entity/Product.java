/*
 * Holds one product record for MyBatis-Plus ActiveRecord use: company, sales and product codes,
 * name, link and unit, begin bounds as text, payment and hesitation settings, beneficiary limits,
 * several Integer flags, and audit fields for creator, modifier and the add and edit times. Unlike
 * the other entities in this package it carries no @TableName, so its table name comes from the
 * framework's default for the class name. Every method is a plain accessor apart from pkVal and
 * toString, so no value is validated or derived here.
 */
package com.alravio.product.entity;

import com.baomidou.mybatisplus.activerecord.Model;
import com.baomidou.mybatisplus.annotations.TableField;
import com.baomidou.mybatisplus.annotations.TableId;
import com.baomidou.mybatisplus.enums.IdType;

import java.io.Serializable;
import java.util.Date;

/**
 * <p>
 * 产品信息
 * </p>
 *
 */
public class Product extends Model<Product> {

    /**
     * Fixes the serialization version of this Serializable Model; changing it makes instances
     * serialized under the old value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * id is a Long, the same type that InsGoods, InsProductPropertyArea and InsProductRisk use for
     * productId, and it is filled by the database's auto-increment on insert.
     */
    @TableId(value = "id", type = IdType.AUTO)
	private Long id;
    
	@TableField("company_code")
	private String companyCode;
    
	@TableField("sales_code")
	private String salesCode;
    
	@TableField("product_code")
	private String productCode;
    
	@TableField("product_name")
	private String productName;
	private String link;
	private String unit;
    
	/**
	 * minBegin and maxBegin are Strings, so comparing them directly orders them as text, for
	 * example "10" sorts before "9"; parse them first if a numeric range check is needed.
	 */
	@TableField("min_begin")
	private String minBegin;
    
	@TableField("max_begin")
	private String maxBegin;
    
	/**
	 * multiInsurer and the other Integer flags in this class are boxed, so a NULL column or an
	 * unset field is null, and unboxing that into an int throws.
	 */
	@TableField("multi_insurer")
	private Integer multiInsurer;
    
	@TableField("hesitate_day")
	private Integer hesitateDay;
    
	/**
	 * payType is text while payNum is an Integer; nothing in this class ties one to the other.
	 */
	@TableField("pay_type")
	private String payType;
    
	@TableField("pay_num")
	private Integer payNum;
    
	@TableField("wn_flag")
	private Integer wnFlag;
	/**
	 * creator, modifier, addTime and editeTime are set only through their setters; nothing in this
	 * class fills them automatically.
	 */
	private String creator;
	private String modifier;
    
	@TableField("add_time")
	private Date addTime;
    
	@TableField("edite_time")
	private Date editeTime;
    
	@TableField("sys_flag")
	private Integer sysFlag;
    
	@TableField("need_pay")
	private Integer needPay;
	private Integer attatch;  // 附加险
	private Integer version;
    
	@TableField("cal_type")
	private Integer calType;
    
	@TableField("allow_appoint_beneficiary")
	private Integer allowAppointBeneficiary;
    
	/**
	 * maxBeneficiaryNum is not checked against allowAppointBeneficiary anywhere in this class, so
	 * callers must keep the two consistent.
	 */
	@TableField("max_beneficiary_num")
	private Integer maxBeneficiaryNum;
    
	@TableField("holder_exempt_flag")
	private Integer holderExemptFlag;
    
	@TableField("dock_type")
	private Integer dockType;
    
	@TableField("ext_ins_code")
	private Integer extInsCode;  // 外部保司编号


	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	public String getSalesCode() {
		return salesCode;
	}

	public void setSalesCode(String salesCode) {
		this.salesCode = salesCode;
	}

	public String getProductCode() {
		return productCode;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public String getMinBegin() {
		return minBegin;
	}

	public void setMinBegin(String minBegin) {
		this.minBegin = minBegin;
	}

	public String getMaxBegin() {
		return maxBegin;
	}

	public void setMaxBegin(String maxBegin) {
		this.maxBegin = maxBegin;
	}

	public Integer getMultiInsurer() {
		return multiInsurer;
	}

	public void setMultiInsurer(Integer multiInsurer) {
		this.multiInsurer = multiInsurer;
	}

	public Integer getHesitateDay() {
		return hesitateDay;
	}

	public void setHesitateDay(Integer hesitateDay) {
		this.hesitateDay = hesitateDay;
	}

	public String getPayType() {
		return payType;
	}

	public void setPayType(String payType) {
		this.payType = payType;
	}

	public Integer getPayNum() {
		return payNum;
	}

	public void setPayNum(Integer payNum) {
		this.payNum = payNum;
	}

	public Integer getWnFlag() {
		return wnFlag;
	}

	public void setWnFlag(Integer wnFlag) {
		this.wnFlag = wnFlag;
	}

	public String getCreator() {
		return creator;
	}

	public void setCreator(String creator) {
		this.creator = creator;
	}

	public String getModifier() {
		return modifier;
	}

	public void setModifier(String modifier) {
		this.modifier = modifier;
	}

	public Date getAddTime() {
		return addTime;
	}

	public void setAddTime(Date addTime) {
		this.addTime = addTime;
	}

	public Date getEditeTime() {
		return editeTime;
	}

	public void setEditeTime(Date editeTime) {
		this.editeTime = editeTime;
	}

	public Integer getSysFlag() {
		return sysFlag;
	}

	public void setSysFlag(Integer sysFlag) {
		this.sysFlag = sysFlag;
	}

	public Integer getNeedPay() {
		return needPay;
	}

	public void setNeedPay(Integer needPay) {
		this.needPay = needPay;
	}

	public Integer getAttatch() {
		return attatch;
	}

	public void setAttatch(Integer attatch) {
		this.attatch = attatch;
	}

	public Integer getVersion() {
		return version;
	}

	public void setVersion(Integer version) {
		this.version = version;
	}

	public Integer getCalType() {
		return calType;
	}

	public void setCalType(Integer calType) {
		this.calType = calType;
	}

	public Integer getAllowAppointBeneficiary() {
		return allowAppointBeneficiary;
	}

	public void setAllowAppointBeneficiary(Integer allowAppointBeneficiary) {
		this.allowAppointBeneficiary = allowAppointBeneficiary;
	}

	public Integer getMaxBeneficiaryNum() {
		return maxBeneficiaryNum;
	}

	public void setMaxBeneficiaryNum(Integer maxBeneficiaryNum) {
		this.maxBeneficiaryNum = maxBeneficiaryNum;
	}

	public Integer getHolderExemptFlag() {
		return holderExemptFlag;
	}

	public void setHolderExemptFlag(Integer holderExemptFlag) {
		this.holderExemptFlag = holderExemptFlag;
	}

	public Integer getDockType() {
		return dockType;
	}

	public void setDockType(Integer dockType) {
		this.dockType = dockType;
	}

	public Integer getExtInsCode() {
		return extInsCode;
	}

	public void setExtInsCode(Integer extInsCode) {
		this.extInsCode = extInsCode;
	}

	/**
	 * Returns id as the key for Model's by-id operations, which therefore need id to be set first.
	 */
	@Override
	protected Serializable pkVal() {
		return this.id;
	}

	/**
	 * Prints every field in declaration order through extInsCode; null fields appear as "null" and
	 * dates use Date.toString formatting.
	 */
	@Override
	public String toString() {
		return "Product{" +
				", id=" + id +
				", companyCode=" + companyCode +
				", salesCode=" + salesCode +
				", productCode=" + productCode +
				", productName=" + productName +
				", link=" + link +
				", unit=" + unit +
				", minBegin=" + minBegin +
				", maxBegin=" + maxBegin +
				", multiInsurer=" + multiInsurer +
				", hesitateDay=" + hesitateDay +
				", payType=" + payType +
				", payNum=" + payNum +
				", wnFlag=" + wnFlag +
				", creator=" + creator +
				", modifier=" + modifier +
				", addTime=" + addTime +
				", editeTime=" + editeTime +
				", sysFlag=" + sysFlag +
				", needPay=" + needPay +
				", attatch=" + attatch +
				", version=" + version +
				", calType=" + calType +
				", allowAppointBeneficiary=" + allowAppointBeneficiary +
				", maxBeneficiaryNum=" + maxBeneficiaryNum +
				", holderExemptFlag=" + holderExemptFlag +
				", dockType=" + dockType +
				", extInsCode=" + extInsCode +
				"}";
	}
}
