/*
 * Active-record row of product_clause that attaches one named clause document link to a product; a
 * product with several clauses has several rows.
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
 * 产品条款关联表
 * </p>
 *
 */
@Data
@TableName("product_clause")
public class ProductClause extends Model<ProductClause> {

    private static final long serialVersionUID = 1L;

    /**
     * The key is an auto-increment value filled by the database; set it only to update an existing
     * row.
     */
    @TableId(value = "id", type = IdType.AUTO)
    private Long id;
    /**
     * 产品id
     */
    @TableField("product_id")
    private Long productId;
    /**
     * 条款名称
     */
    @TableField("clause_name")
    private String clauseName;
    /**
     * 条款地址
     */
    @TableField("clause_url")
    private String clauseUrl;

    /**
     * Returns the id so the active-record update and delete methods can address this row.
     */
    @Override
    protected Serializable pkVal() {
        return this.id;
    }

}
