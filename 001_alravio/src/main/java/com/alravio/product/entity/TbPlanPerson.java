/*
 * Active-record row of tb_plan_person linking a plan, by its text planId, to one insured person; a
 * plan with several insured people has one row for each.
 */
package com.alravio.product.entity;

import com.baomidou.mybatisplus.activerecord.Model;
import com.baomidou.mybatisplus.annotations.TableField;
import com.baomidou.mybatisplus.annotations.TableId;
import com.baomidou.mybatisplus.annotations.TableName;
import com.baomidou.mybatisplus.enums.IdType;

import lombok.Data;

import java.io.Serializable;

/**
 * <p>
 * 计划书被保人关联表
 * </p>
 *
 */
@Data
@TableName("tb_plan_person")
public class TbPlanPerson extends Model<TbPlanPerson> {

    private static final long serialVersionUID = 1L;

    /**
     * The database fills this key by auto-increment on insert.
     */
    @TableId(value = "id", type = IdType.AUTO)
    private Integer id;
    /**
     * 计划书id
     */
    @TableField("plan_id")
    private String planId;
    /**
     * 被保人id
     */
    @TableField("person_id")
    private Integer personId;

    /**
     * Returns the id that the inherited active-record byId methods use.
     */
    @Override
    protected Serializable pkVal() {
        return this.id;
    }

}
