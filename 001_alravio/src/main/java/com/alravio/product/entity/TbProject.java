/*
 * Active-record row of tb_project describing a proposal: a text project_id, name, total premium,
 * counts of products and insured people, message, display type, topic, creator and creation time.
 * The counts and total are stored values, so any code that adds or removes products or people must
 * update them.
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
 * 计划书方案表
 * </p>
 *
 */
@Data
@TableName("tb_project")
public class TbProject extends Model<TbProject> {

    /**
     * Fixed serialization version for the Serializable chain inherited through Model.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The database assigns this auto-increment key; tb_project_person links by the text projectId,
     * not by this id.
     */
    @TableId(value = "id", type = IdType.AUTO)
    private Integer id;
    /**
     * 方案id
     */
    @TableField("project_id")
    private String projectId;
    /**
     * 方案名称
     */
    @TableField("project_name")
    private String projectName;
    /**
     * 总保费
     */
    @TableField("total_price")
    private Double totalPrice;
    /**
     * 产品数量
     */
    @TableField("product_num")
    private Integer productNum;
    /**
     * 被保人数量
     */
    @TableField("person_num")
    private Integer personNum;
    /**
     * 寄语
     */
    @TableField("send_msg")
    private String sendMsg;
    /**
     * 展示类型
     */
    @TableField("show_type")
    private Integer showType;
    /**
     * 专题id
     */
    @TableField("topic_id")
    private Integer topicId;
    /**
     * 创建人id(经纪人id)
     */
    @TableField("create_id")
    private String createId;
    /**
     * 创建时间
     */
    @TableField("create_time")
    private Date createTime;

    /**
     * Returns the numeric id that the active-record byId calls use.
     */
    @Override
    protected Serializable pkVal() {
        return this.id;
    }

}
