/*
 * Active-record row of ins_product_benefit_value_coefficient_option; each row belongs to one
 * product through product_id.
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
 * 险种保额系数选项表
 * </p>
 *
 */
@Data
@TableName("ins_product_benefit_value_coefficient_option")
public class InsProductBenefitValueCoefficientOption extends Model<InsProductBenefitValueCoefficientOption> {

    private static final long serialVersionUID = 1L;

    /**
     * The database fills the key by auto-increment; a new row starts with null.
     */
    @TableId(value = "id", type = IdType.AUTO)
    private Long id;
    /**
     * 产品id
     */
    @TableField("product_id")
    private Long productId;

    /**
     * Returns the id that the inherited active-record update and delete calls use to select this
     * row.
     */
    @Override
    protected Serializable pkVal() {
        return this.id;
    }

}
