/*
 * Common information for one plan: main product name, payment and insurance durations, total
 * cover, total and yearly premium, company, image and sale status, with details held as
 * request-type PlanDetailReq objects. Lombok @Data supplies the accessors.
 */
package com.alravio.product.api.model.resp.planbook;

import com.alravio.product.api.model.req.planbook.PlanDetailReq;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * PlanInfoResp  保险方案通用信息bean
 */
@Data
public class PlanInfoResp implements Serializable{

	/**
	 * Fixed so serialized plans stay readable after compatible field changes.
	 */
	private static final long serialVersionUID = -2708199317313918278L;
	
	/** 方案ID */
	private String planId;
	
	/** 主险名称 */
	private String mainProductName;
	
	/** 缴费年限 */
	private String payDur;
	
	/** 保险年限 */
	private String insDur;
	
	/** 总保额 */
	private Double totalAmount;
	
	/** 总保费 */
	private Double totalPremium;
	
	/** 产品类型【主险附加险】 */
	private String productType;
	
	/**产品图片*/
	private String thumbImg;
	
	/**公司名称*/
	private String companyName;
	
	/** 方案详情集合 */
	private List<PlanDetailReq> planDetails;

	/** 年缴保费 */
	private Double yearPremium;
	
	/**主险产品状态*/
	private String goodsSaleStatus;
	
}
