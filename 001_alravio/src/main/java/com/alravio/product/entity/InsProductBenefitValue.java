/*
 * Holds one row of ins_product_benefit_value for MyBatis-Plus ActiveRecord use: descriptive
 * columns (insDur as text; sex, payDur, getYear, age and py as integers), a code and a product id,
 * next to rate, sgBenefit and bmBenefit stored as Doubles. No method computes anything, and values
 * pass in and out unchanged.
 */
package com.alravio.product.entity;

import com.baomidou.mybatisplus.activerecord.Model;
import com.baomidou.mybatisplus.annotations.TableField;
import com.baomidou.mybatisplus.annotations.TableId;
import com.baomidou.mybatisplus.annotations.TableName;
import com.baomidou.mybatisplus.enums.IdType;

import java.io.Serializable;

@TableName("ins_product_benefit_value")
public class InsProductBenefitValue extends Model<InsProductBenefitValue> {

    private static final long serialVersionUID = 1L;

    /**
     * id is left to the database's auto-increment on insert and stays null on a new object until
     * then.
     */
    @TableId(value = "id", type = IdType.AUTO)
	private Long id;
	@TableField("ins_dur")
	private String insDur;
	private Integer sex;
	@TableField("pay_dur")
	private Integer payDur;
    
	@TableField("get_year")
	private Integer getYear;
	private Integer age;
	private Integer py;
	/**
	 * Double is binary floating point, so a value like 0.1 is not stored exactly; sums,
	 * comparisons or rounding of rate and the benefit figures must allow for that.
	 */
	private Double rate;
    
	@TableField("sg_benefit")
	private Double sgBenefit;
    
	@TableField("bm_benefit")
	private Double bmBenefit;
    
	private String code;
	
	private String rates;
    
	/**
	 * productId is an Integer here, whereas the other entities in this package declare it as Long,
	 * so moving a value between them needs an explicit conversion.
	 */
	@TableField("product_id")
	private Integer productId;

	

	public String getRates() {
		return rates;
	}

	public void setRates(String rates) {
		this.rates = rates;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getInsDur() {
		return insDur;
	}

	public void setInsDur(String insDur) {
		this.insDur = insDur;
	}

	public Integer getSex() {
		return sex;
	}

	public void setSex(Integer sex) {
		this.sex = sex;
	}

	public Integer getPayDur() {
		return payDur;
	}

	public void setPayDur(Integer payDur) {
		this.payDur = payDur;
	}

	public Integer getGetYear() {
		return getYear;
	}

	public void setGetYear(Integer getYear) {
		this.getYear = getYear;
	}

	public Integer getAge() {
		return age;
	}

	public void setAge(Integer age) {
		this.age = age;
	}

	public Integer getPy() {
		return py;
	}

	public void setPy(Integer py) {
		this.py = py;
	}

	public Double getRate() {
		return rate;
	}

	public void setRate(Double rate) {
		this.rate = rate;
	}

	public Double getSgBenefit() {
		return sgBenefit;
	}

	public void setSgBenefit(Double sgBenefit) {
		this.sgBenefit = sgBenefit;
	}

	public Double getBmBenefit() {
		return bmBenefit;
	}

	public void setBmBenefit(Double bmBenefit) {
		this.bmBenefit = bmBenefit;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public Integer getProductId() {
		return productId;
	}

	public void setProductId(Integer productId) {
		this.productId = productId;
	}

	/**
	 * Supplies the Long id that Model's by-id operations use to find this row.
	 */
	@Override
	protected Serializable pkVal() {
		return this.id;
	}

	@Override
	public String toString() {
		return "InsProductBenefitValue{" +
				", id=" + id +
				", insDur=" + insDur +
				", sex=" + sex +
				", payDur=" + payDur +
				", getYear=" + getYear +
				", age=" + age +
				", py=" + py +
				", rate=" + rate +
				", sgBenefit=" + sgBenefit +
				", bmBenefit=" + bmBenefit +
				", code=" + code +
				", productId=" + productId +
				"}";
	}
}
