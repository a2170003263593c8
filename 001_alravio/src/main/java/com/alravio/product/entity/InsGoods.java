/*
 * Maps one row of the ins_goods table to an object that can read and write itself through
 * MyBatis-Plus ActiveRecord calls inherited from Model, which locate the row by the key pkVal
 * returns. Each annotated field names its column, and the few fields without @TableField fall back
 * to the framework's default naming. The class only stores values and hands them back: no method
 * checks, converts or derives anything, so every rule about what a field may contain is enforced
 * by the code that fills it.
 */
package com.alravio.product.entity;

import com.baomidou.mybatisplus.activerecord.Model;
import com.baomidou.mybatisplus.annotations.TableField;
import com.baomidou.mybatisplus.annotations.TableId;
import com.baomidou.mybatisplus.annotations.TableName;
import com.baomidou.mybatisplus.enums.IdType;

import java.io.Serializable;
import java.util.Date;

/**
 * The table name is fixed here, so renaming the class or its package does not move the mapping.
 */
@TableName("ins_goods")
public class InsGoods extends Model<InsGoods> {

    /**
     * Model is Serializable, so this constant fixes the stream version; changing it makes
     * instances serialized under the old value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * id stays null on a new object until an insert; AUTO leaves it to the database's
     * auto-increment column. It is an Integer here, while the other entities in this package use
     * Long ids.
     */
    @TableId(value = "id", type = IdType.AUTO)
	private Integer id;
    
	@TableField("goods_code")
	private String goodsCode;
    
	@TableField("goods_name")
	private String goodsName;
    
	@TableField("thumb_img")
	private String thumbImg;
    
	/**
	 * Price and commission figures are held as text and nothing in this class parses them, so
	 * formatting, validation and numeric comparison are left to the reader of the value.
	 */
	@TableField("goods_min_price")
	private String goodsMinPrice;
    
	@TableField("security_age_str")
	private String securityAgeStr;
    
	@TableField("sale_contition")
	private Integer saleContition;
    
	@TableField("max_commission_point")
	private String maxCommissionPoint;
    
	private String features;
    
	@TableField("add_time")
	private Date addTime;
    
	@TableField("edite_time")
	private Date editeTime;
    
	/**
	 * isDel and the other flag fields are boxed Integers: a NULL column or an unset field gives
	 * null, and unboxing that into an int or comparing it with a primitive throws a
	 * NullPointerException.
	 */
	@TableField("is_del")
	private Integer isDel;
	private Integer order;
    
	@TableField("product_id")
	private Long productId;
    
	@TableField("company_code")
	private String companyCode;
    
	@TableField("security_period_str")
	private String securityPeriodStr;
    
	@TableField("show_price_str")
	private String showPriceStr;
    
	@TableField("top_img")
	private String topImg;
	@TableField("is_sale")
	private Integer isSale;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getGoodsCode() {
		return goodsCode;
	}

	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public String getThumbImg() {
		return thumbImg;
	}

	public void setThumbImg(String thumbImg) {
		this.thumbImg = thumbImg;
	}

	public String getGoodsMinPrice() {
		return goodsMinPrice;
	}

	public void setGoodsMinPrice(String goodsMinPrice) {
		this.goodsMinPrice = goodsMinPrice;
	}

	public String getSecurityAgeStr() {
		return securityAgeStr;
	}

	public void setSecurityAgeStr(String securityAgeStr) {
		this.securityAgeStr = securityAgeStr;
	}

	public Integer getSaleContition() {
		return saleContition;
	}

	public void setSaleContition(Integer saleContition) {
		this.saleContition = saleContition;
	}

	public String getMaxCommissionPoint() {
		return maxCommissionPoint;
	}

	public void setMaxCommissionPoint(String maxCommissionPoint) {
		this.maxCommissionPoint = maxCommissionPoint;
	}

	public String getFeatures() {
		return features;
	}

	public void setFeatures(String features) {
		this.features = features;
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

	public Integer getIsDel() {
		return isDel;
	}

	public void setIsDel(Integer isDel) {
		this.isDel = isDel;
	}

	public Integer getOrder() {
		return order;
	}

	public void setOrder(Integer order) {
		this.order = order;
	}

	public Long getProductId() {
		return productId;
	}

	public void setProductId(Long productId) {
		this.productId = productId;
	}

	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	public String getSecurityPeriodStr() {
		return securityPeriodStr;
	}

	public void setSecurityPeriodStr(String securityPeriodStr) {
		this.securityPeriodStr = securityPeriodStr;
	}

	public String getShowPriceStr() {
		return showPriceStr;
	}

	public void setShowPriceStr(String showPriceStr) {
		this.showPriceStr = showPriceStr;
	}

	public String getTopImg() {
		return topImg;
	}

	public void setTopImg(String topImg) {
		this.topImg = topImg;
	}

	/**
	 * Gives Model the key for its by-id operations such as select, update and delete, so those
	 * calls need id to be set first.
	 */
	@Override
	protected Serializable pkVal() {
		return this.id;
	}

	public Integer getIsSale() {
		return isSale;
	}

	public void setIsSale(Integer isSale) {
		this.isSale = isSale;
	}

	/**
	 * Lists the fields in declaration order up to showPriceStr; topImg and isSale are not
	 * included. Null fields print as "null" and dates use Date.toString formatting.
	 */
	@Override
	public String toString() {
		return "InsGoods{" +
				", id=" + id +
				", goodsCode=" + goodsCode +
				", goodsName=" + goodsName +
				", thumbImg=" + thumbImg +
				", goodsMinPrice=" + goodsMinPrice +
				", securityAgeStr=" + securityAgeStr +
				", saleContition=" + saleContition +
				", maxCommissionPoint=" + maxCommissionPoint +
				", features=" + features +
				", addTime=" + addTime +
				", editeTime=" + editeTime +
				", isDel=" + isDel +
				", order=" + order +
				", productId=" + productId +
				", companyCode=" + companyCode +
				", securityPeriodStr=" + securityPeriodStr +
				", showPriceStr=" + showPriceStr +
				"}";
	}
}
