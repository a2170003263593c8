/*
 * Maps one row of tb_plan_detail, which holds a single product entry of a plan, linked to its plan
 * by planId, as a MyBatis-Plus ActiveRecord entity. Fields marked with @TableField name their
 * column outright. The fields amount, premium and type have no such mark and map through
 * MyBatis-Plus's default field-to-column naming. pkVal hands the id to the inherited Model methods
 * so they can find the row by key.
 */
package com.alravio.product.entity;

import com.baomidou.mybatisplus.activerecord.Model;
import com.baomidou.mybatisplus.annotations.TableField;
import com.baomidou.mybatisplus.annotations.TableId;
import com.baomidou.mybatisplus.annotations.TableName;
import com.baomidou.mybatisplus.enums.IdType;

import java.io.Serializable;

@TableName("tb_plan_detail")
public class TbPlanDetail extends Model<TbPlanDetail> {

    private static final long serialVersionUID = 1L;

    /**
     * The database assigns the value on insert (IdType.AUTO), so a new instance has a null id
     * until it is saved.
     */
    @TableId(value = "id", type = IdType.AUTO)
    private Integer id;
    /**
     * 计划书id
     */
    @TableField("plan_id")
    private String planId;


    @TableField("product_name")
    private String productName;


    @TableField("insur_duration")
    private String insurDuration;
    /**
     * 保额(元)
     */
    private Double amount;
    /**
     * 交费期间
     */
    @TableField("pay_dur")
    private String payDur;
    /**
     * 保费(元)
     */
    private Double premium;
    /**
     * 同产品id
     */
    @TableField("product_id")
    private Long productId;
    /**
     * 计划书产品类型
     */
    private Integer type;
    /**
     * 保障组计费参数
     */
    @TableField("param_data")
    private String paramData;

    @TableField("product_type")
    private Integer productType;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getPlanId() {
        return planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getInsurDuration() {
        return insurDuration;
    }

    public void setInsurDuration(String insurDuration) {
        this.insurDuration = insurDuration;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public String getPayDur() {
        return payDur;
    }

    public void setPayDur(String payDur) {
        this.payDur = payDur;
    }

    public Double getPremium() {
        return premium;
    }

    public void setPremium(Double premium) {
        this.premium = premium;
    }

    public Long getProductId() {
        return productId;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getParamData() {
        return paramData;
    }

    public void setParamData(String paramData) {
        this.paramData = paramData;
    }

    public Integer getProductType() {
        return productType;
    }

    public void setProductType(Integer productType) {
        this.productType = productType;
    }

    @Override
    protected Serializable pkVal() {
        return this.id;
    }

    @Override
    public String toString() {
        // Every field is concatenated directly, so any unset field appears as the text "null".
        return "TbPlanDetail{" +
        ", id=" + id +
        ", planId=" + planId +
        ", productName=" + productName +
        ", insurDuration=" + insurDuration +
        ", amount=" + amount +
        ", payDur=" + payDur +
        ", premium=" + premium +
        ", productId=" + productId +
        ", type=" + type +
        ", paramData=" + paramData +
        ", productType=" + productType +
        "}";
    }
}
