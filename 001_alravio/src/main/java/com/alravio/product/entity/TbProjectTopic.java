/*
 * Maps rows of tb_project_topic, a topic page's images, template and title styling, as a
 * MyBatis-Plus ActiveRecord entity. Lombok generates the accessors, equals, hashCode, toString and
 * both constructors.
 */
package com.alravio.product.entity;

import com.baomidou.mybatisplus.activerecord.Model;
import com.baomidou.mybatisplus.annotations.TableField;
import com.baomidou.mybatisplus.annotations.TableId;
import com.baomidou.mybatisplus.annotations.TableName;
import com.baomidou.mybatisplus.enums.IdType;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

@Data
@NoArgsConstructor
@AllArgsConstructor
@TableName("tb_project_topic")
public class TbProjectTopic extends Model<TbProjectTopic> {

    private static final long serialVersionUID = 1L;

    @TableId(value = "id", type = IdType.AUTO)
    private Integer id;
    /**
     * 缩略图
     */
    @TableField("thumb_img")
    private String thumbImg;
    /**
     * 专题背景图片
     */
    @TableField("topic_img")
    private String topicImg;
    /**
     * 专题模板
     */
    @TableField("template")
    private String template;
    /**
     * 标题色值
     */
    @TableField("title_rgb")
    private String titleRgb;
    /**
     * 标题距离顶部距离
     */
    @TableField("title_margin_top")
    private Integer marginTop;

    @Override
    protected Serializable pkVal() {
        return this.id;
    }

}
