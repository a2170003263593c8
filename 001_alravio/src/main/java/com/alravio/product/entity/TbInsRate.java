/*
 * Maps a tb_ins_rate row to a MyBatis-Plus ActiveRecord entity: a Double rate stored together with
 * product, plan code, sex, age and duration columns. Accessors only copy values. pkVal hands the
 * database-generated id to the inherited Model methods, and toString prints the fields.
 */
package com.alravio.product.entity;

import com.baomidou.mybatisplus.activerecord.Model;
import com.baomidou.mybatisplus.annotations.TableField;
import com.baomidou.mybatisplus.annotations.TableId;
import com.baomidou.mybatisplus.annotations.TableName;
import com.baomidou.mybatisplus.enums.IdType;

import java.io.Serializable;

@TableName("tb_ins_rate")
public class TbInsRate extends Model<TbInsRate> {

    private static final long serialVersionUID = 1L;

	@TableId(value="id", type= IdType.AUTO)
    private Long id;
    /**
     * insDur is text while payDur is an Integer, so the two durations cannot be compared without
     * converting one of them.
     */
    @TableField("ins_dur")
    private String insDur;
    private Integer sex;
    @TableField("pay_dur")
    private Integer payDur;
    @TableField("get_year")
    private Integer getYear;
    private Integer age;
    private Integer py;
    private Double rate;
    /**
     * productId is an Integer here, while the other product entities in this package hold it as a
     * Long.
     */
    @TableField("product_id")
    private Integer productId;
	@TableField("plan_code")
	private String planCode;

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

	public Integer getProductId() {
		return productId;
	}

	public void setProductId(Integer productId) {
		this.productId = productId;
	}

	public String getPlanCode() {
		return planCode;
	}

	public void setPlanCode(String planCode) {
		this.planCode = planCode;
	}

	@Override
	protected Serializable pkVal() {
		return this.id;
	}

	/**
	 * Prints every field except planCode, with nulls shown as the text null.
	 */
	@Override
	public String toString() {
		return "TbInsRate{" +
				", id=" + id +
				", insDur=" + insDur +
				", sex=" + sex +
				", payDur=" + payDur +
				", getYear=" + getYear +
				", age=" + age +
				", py=" + py +
				", rate=" + rate +
				", productId=" + productId +
				"}";
	}
}
