/*
 * Active-record row of tb_project_person holding, for one proposal, the insured person's name,
 * age, sex and birthday and the policy holder's name, age and sex. Ages and the birthday are
 * stored as strings, so any number or date comparison must parse them first. The creation and
 * update times live in create_time and update_time.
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
 * 被险人方案表
 * </p>
 *
 */
@Data
@TableName("tb_project_person")
public class TbProjectPerson extends Model<TbProjectPerson> {

    /**
     * Fixed serialization version for the Serializable chain inherited through Model.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Auto-increment key filled by the database; rows are linked to a proposal through projectId.
     */
    @TableId(value = "id", type = IdType.AUTO)
    private Integer id;
    /**
     * 方案id
     */
    @TableField("project_id")
    private String projectId;
    /**
     * 被保人姓名
     */
    @TableField("security_name")
    private String securityName;
    /**
     * 被保人年龄
     */
    @TableField("security_age")
    private String securityAge;
    /**
     * 被保人性别
     */
    @TableField("security_sex")
    private String securitySex;
    /**
     * 被保人生日
     */
    @TableField("security_birthday")
    private String securityBirthday;
    /**
     * 投保人姓名
     */
    @TableField("holder_name")
    private String holderName;
    /**
     * 投保人年龄
     */
    @TableField("security_age_holder")
    private String securityAgeHolder;
    /**
     * 投保人性别
     */
    @TableField("security_sex_holder")
    private String securitySexHolder;
    /**
     * 创建人id
     */
    @TableField("create_id")
    private String createId;
    /**
     * 创建时间
     */
    @TableField("create_time")
    private Date createTime;
    /**
     * 更新时间
     */
    @TableField("update_time")
    private Date updateTime;

    /**
     * Returns the id that the active-record update and delete calls use to find this row.
     */
    @Override
    protected Serializable pkVal() {
        return this.id;
    }

}
