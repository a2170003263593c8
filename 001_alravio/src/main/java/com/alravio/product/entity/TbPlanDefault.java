/*
 * Active-record row of tb_plan_default holding a product's default plan settings as one JSON text
 * column, which callers must parse.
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
 * 计划书默认配置表
 * </p>
 *
 */
@Data
@TableName("tb_plan_default")
public class TbPlanDefault extends Model<TbPlanDefault> {

    private static final long serialVersionUID = 1L;

    /**
     * Auto-increment key; look rows up by productId to find a product's defaults.
     */
    @TableId(value = "id", type = IdType.AUTO)
    private Integer id;
    /**
     * 产品id
     */
    @TableField("product_id")
    private Long productId;
    /**
     * 默认配置(JSON)
     */
    @TableField("default_value")
    private String defaultValue;

    /**
     * Returns the key that the active-record update and delete calls use.
     */
    @Override
    protected Serializable pkVal() {
        return this.id;
    }

}
