/*
 * Active-record row of insurance_company holding a company's code, short and full names, and the
 * letter used to group companies. The table and every column are bound by annotation, so renaming
 * a Java field does not change the SQL.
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
 * 保险公司表
 * </p>
 *
 */
@Data
@TableName("insurance_company")
public class InsuranceCompany extends Model<InsuranceCompany> {

    private static final long serialVersionUID = 1L;

    /**
     * The key is an Integer, not the Long used by the product tables, and the database
     * auto-increments it on insert.
     */
    @TableId(value = "id", type = IdType.AUTO)
    private Integer id;
    /**
     * 公司编码
     */
    @TableField("company_code")
    private String companyCode;
    /**
     * 公司简称
     */
    @TableField("short_name")
    private String shortName;
    /**
     * 公司全称
     */
    @TableField("company_name")
    private String companyName;
    /**
     * 简称拼音首字母(A-Z)，用于分组
     */
    @TableField("group_code")
    private String groupCode;

    /**
     * The inherited byId operations act on the row with this returned id.
     */
    @Override
    protected Serializable pkVal() {
        return this.id;
    }

}
