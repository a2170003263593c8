/*
 * Active-record row of product_type assigning a category code to a product; codes 1 to 6 match
 * ProductTypeEnum, which turns them into names.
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
 * 产品分类表
 * </p>
 *
 */
@Data
@TableName("product_type")
public class ProductType extends Model<ProductType> {

    private static final long serialVersionUID = 1L;

    /**
     * An auto-increment key, left null on insert.
     */
    @TableId(value = "id", type = IdType.AUTO)
    private Long id;
    /**
     * 产品id
     */
    @TableField("product_id")
    private Long productId;
    /**
     * 产品分类 1重疾 2意外 3医疗 4寿险 5年金 6财产
     */
    @TableField("product_type")
    private Integer productType;

    /**
     * Gives the key to the active-record update and delete methods.
     */
    @Override
    protected Serializable pkVal() {
        return this.id;
    }

}
