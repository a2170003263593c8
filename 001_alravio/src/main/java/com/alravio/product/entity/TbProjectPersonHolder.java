/*
 * Active-record row of tb_project_person_holder holding the policy holder's details for one
 * insured person and one goods: name, age, sex, birthday and marital status, all stored as
 * strings. Unlike tb_project_person, the audit columns here are create_date and update_date and
 * the table has an update_id, so queries copied between the two tables must rename them.
 */
package com.alravio.product.entity;

import com.baomidou.mybatisplus.activerecord.Model;
import com.baomidou.mybatisplus.annotations.TableField;
import com.baomidou.mybatisplus.annotations.TableId;
import com.baomidou.mybatisplus.annotations.TableName;
import com.baomidou.mybatisplus.enums.IdType;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * <p>
 * 投保人方案表
 * </p>
 *
 */
@Data
@TableName("tb_project_person_holder")
public class TbProjectPersonHolder extends Model<TbProjectPersonHolder> {

    /**
     * Fixed serialization version for the Serializable chain inherited through Model.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The database assigns this key by auto-increment on insert.
     */
    @TableId(value = "id", type = IdType.AUTO)
    private Integer id;
    /**
     * 被保人id
     */
    @TableField("person_id")
    private Integer personId;
    /**
     * 商品id
     */
    @TableField("goods_id")
    private Integer goodsId;
    /**
     * 投保人姓名
     */
    @TableField("holder_name")
    private String holderName;
    /**
     * 投保人年龄
     */
    @TableField("holder_age")
    private String holderAge;
    /**
     * 投保人性别
     */
    @TableField("holder_sex")
    private String holderSex;
    /**
     * 投保人生日
     */
    @TableField("holder_birthday")
    private String holderBirthday;
    /**
     * 婚姻状况
     */
    @TableField("security_holder_status")
    private String securityHolderStatus;
    /**
     * 创建人id
     */
    @TableField("create_id")
    private String createId;
    /**
     * 创建时间
     */
    @TableField("create_date")
    private Date createDate;
    /**
     * 更新人id
     */
    @TableField("update_id")
    private String updateId;
    /**
     * 更新时间
     */
    @TableField("update_date")
    private Date updateDate;

    /**
     * Returns the id that the inherited byId operations use.
     */
    @Override
    protected Serializable pkVal() {
        return this.id;
    }

}
