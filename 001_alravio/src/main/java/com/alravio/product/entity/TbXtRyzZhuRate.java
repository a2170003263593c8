/*
 * Active-record row of tb_xt_ryz_zhu_rate holding rate data, tied to a product through product_id.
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
 * 客户横向通无住院产品计算费率信息表
 * </p>
 *
 */
@Data
@TableName("tb_xt_ryz_zhu_rate")
public class TbXtRyzZhuRate extends Model<TbXtRyzZhuRate> {

    private static final long serialVersionUID = 1L;

    /**
     * The database assigns this key by auto-increment.
     */
    @TableId(value = "id", type = IdType.AUTO)
    private Long id;
    /**
     * 产品id
     */
    @TableField("product_id")
    private Long productId;

    /**
     * Returns the id that the active-record byId calls use.
     */
    @Override
    protected Serializable pkVal() {
        return this.id;
    }

}
