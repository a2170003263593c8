/*
 * Maps a risk_show_limit_rules row to a MyBatis-Plus ActiveRecord entity. Its accessors, equals,
 * hashCode and toString come from Lombok's @Data, and Lombok also adds a no-argument constructor
 * and one that takes every instance field. The all-arguments constructor follows field declaration
 * order, so reordering or adding fields changes its signature for every caller.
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

/**
 * <p>险种展示限制规则</p>
 *
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@TableName("risk_show_limit_rules")
public class RiskShowLimitRules extends Model<RiskShowLimitRules> {

    private static final long serialVersionUID = 1L;

	@TableId(value="id", type= IdType.AUTO)
	private Long id;

	@TableField("product_id")
	private Long productId;

	@TableField("start_age")
	private Integer startAge;

	@TableField("end_age")
	private Integer endAge;

	@TableField("pay_done")
	private Integer payDone;

	@TableField("amounts")
	private String amounts;

	@TableField("risk_type")
	private Integer riskType;

	@TableField("order_no")
	private Integer orderNo;

	@Override
	protected Serializable pkVal() {
		return this.id;
	}

}
