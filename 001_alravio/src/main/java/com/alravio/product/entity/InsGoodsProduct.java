/*
 * Active-record row of ins_goods_product; each row pairs one goods id with one product id.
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
 * 套餐产品表
 * </p>
 *
 */
@Data
@TableName("ins_goods_product")
public class InsGoodsProduct extends Model<InsGoodsProduct> {

    private static final long serialVersionUID = 1L;

    /**
     * The database assigns the id on insert, so a new row is saved with id left null.
     */
    @TableId(value = "id", type = IdType.AUTO)
    private Long id;
    /**
     * 套餐(商品)id
     */
    @TableField("goods_id")
    private Integer goodsId;
    /**
     * 产品id
     */
    @TableField("product_id")
    private Long productId;

    /**
     * Gives the id to active-record calls such as updateById and deleteById, so they can find the
     * row.
     */
    @Override
    protected Serializable pkVal() {
        return this.id;
    }

}
