/*
 * Active-record row of tb_plan recording a plan's text plan_id, its goods, the total premium, the
 * creator and the creation time. The auto-increment id and the text planId are separate keys;
 * other tables such as tb_plan_person link by planId.
 */
package com.alravio.product.entity;

import com.baomidou.mybatisplus.activerecord.Model;
import com.baomidou.mybatisplus.annotations.TableField;
import com.baomidou.mybatisplus.annotations.TableId;
import com.baomidou.mybatisplus.annotations.TableName;
import com.baomidou.mybatisplus.enums.IdType;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * <p>
 * 计划书表
 * </p>
 *
 */
@Data
@TableName("tb_plan")
public class TbPlan extends Model<TbPlan> {

    private static final long serialVersionUID = 1L;

    /**
     * Assigned by the database on insert; this is not the planId that other tables refer to.
     */
    @TableId(value = "id", type = IdType.AUTO)
    private Integer id;
    /**
     * 计划书id
     */
    @TableField("plan_id")
    private String planId;
    /**
     * 商品id
     */
    @TableField("goods_id")
    private Long goodsId;
    /**
     * 总保费
     */
    @TableField("total_price")
    private Double totalPrice;
    /**
     * 创建时间
     */
    @TableField("create_time")
    private Date createTime;
    /**
     * 创建人id(经纪人id)
     */
    @TableField("create_id")
    private String createId;

    /**
     * Returns the numeric id, so byId calls need that id rather than planId.
     */
    @Override
    protected Serializable pkVal() {
        return this.id;
    }

}
