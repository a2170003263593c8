/*
 * Maps a product_scheme_option row, which pairs a scheme id with an option id, to a MyBatis-Plus
 * ActiveRecord entity with getters, setters and a toString.
 */
package com.alravio.product.entity;

import com.baomidou.mybatisplus.activerecord.Model;
import com.baomidou.mybatisplus.annotations.TableField;
import com.baomidou.mybatisplus.annotations.TableId;
import com.baomidou.mybatisplus.annotations.TableName;

import java.io.Serializable;

@TableName("product_scheme_option")
public class ProductSchemeOption extends Model<ProductSchemeOption> {

    private static final long serialVersionUID = 1L;

	/**
	 * No IdType is given, so the id strategy falls to the framework default. pkVal returns
	 * schemeId alone, so by-id Model calls match on scheme_id and ignore optionId.
	 */
	@TableId("scheme_id")
	private Long schemeId;
	@TableField("option_id")
	private Long optionId;


	public Long getSchemeId() {
		return schemeId;
	}

	public void setSchemeId(Long schemeId) {
		this.schemeId = schemeId;
	}

	public Long getOptionId() {
		return optionId;
	}

	public void setOptionId(Long optionId) {
		this.optionId = optionId;
	}

	@Override
	protected Serializable pkVal() {
		return this.schemeId;
	}

    @Override
    public String toString() {
        return "ProductSchemeOption{" +
			", schemeId=" + schemeId +
			", optionId=" + optionId +
			"}";
    }
}
