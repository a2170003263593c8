package com.alravio.product.api.model.resp.planbook;

import com.alravio.product.api.model.req.planbook.PlanDetailReq;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * PlanDetailResp  保险方案明细bean
 */
@EqualsAndHashCode(callSuper = false)
@Data
public class PlanDetailResp extends PlanDetailReq{
	/**
	 * 产品初始化要素列表
	 */
	private List<InitFactorResp> productInfo;
}
