/*
 * Active-record row of tb_ins_disease forming a tree through parent_id: roots have no parent and
 * are selected by product_id, and their children point to a parent's id.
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
 * 疾病屏蔽表
 * </p>
 *
 */
@Data
@TableName("tb_ins_disease")
public class TbInsDisease extends Model<TbInsDisease> {

    private static final long serialVersionUID = 1L;

    /**
     * The database assigns this Integer id, and children store it in parent_id.
     */
    @TableId(value = "id", type = IdType.AUTO)
    private Integer id;
    /**
     * 疾病名称
     */
    private String name;
    /**
     * 父节点id，根节点为空
     */
    @TableField("parent_id")
    private Integer parentId;
    /**
     * 产品id(根节点按产品id查询)
     */
    @TableField("product_id")
    private Long productId;

    /**
     * Returns the id that the inherited byId operations use.
     */
    @Override
    protected Serializable pkVal() {
        return this.id;
    }

}
