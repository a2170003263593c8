/*
 * Active-record row of product_property storing one code, name and value triple for a product,
 * grouped by group_code; all values are kept as text, so numeric properties must be parsed by the
 * reader.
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
 * 产品属性表
 * </p>
 *
 */
@Data
@TableName("product_property")
public class ProductProperty extends Model<ProductProperty> {

    private static final long serialVersionUID = 1L;

    /**
     * The database fills the id by auto-increment on insert.
     */
    @TableId(value = "id", type = IdType.AUTO)
    private Long id;
    /**
     * 产品id
     */
    @TableField("product_id")
    private Long productId;
    /**
     * 属性分组编码
     */
    @TableField("group_code")
    private String groupCode;
    /**
     * 属性编码
     */
    @TableField("prop_code")
    private String propCode;
    /**
     * 属性名称
     */
    @TableField("prop_name")
    private String propName;
    /**
     * 属性值
     */
    @TableField("prop_value")
    private String propValue;

    /**
     * Returns the key that the inherited active-record byId calls use.
     */
    @Override
    protected Serializable pkVal() {
        return this.id;
    }

}
