/*
 * Active-record row of ins_product_benefit_formula, tied to a product through product_id.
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
 * 险种保单公式表
 * </p>
 *
 */
@Data
@TableName("ins_product_benefit_formula")
public class InsProductBenefitFormula extends Model<InsProductBenefitFormula> {

    private static final long serialVersionUID = 1L;

    /**
     * The database auto-increments the key, so leave it null when inserting.
     */
    @TableId(value = "id", type = IdType.AUTO)
    private Long id;
    /**
     * 产品id
     */
    @TableField("product_id")
    private Long productId;

    /**
     * The active-record update and delete methods locate this row by the returned id.
     */
    @Override
    protected Serializable pkVal() {
        return this.id;
    }

}
