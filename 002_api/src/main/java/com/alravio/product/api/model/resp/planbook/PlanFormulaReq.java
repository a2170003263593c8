/*
 * Risk-calculation request carrying a product code and its formula factor parameters; Lombok @Data
 * supplies the accessors.
 */
package com.alravio.product.api.model.resp.planbook;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * PlanFormulaReq  保险方案风险测算请求数据bean
 */
@Data
public class PlanFormulaReq implements Serializable{
	
	private static final long serialVersionUID = 6214612662728318868L;

	/** 产品编码 */
	private String productCode;
	/** 公式要素参数 */
	private List<FactorResp> formulaList;
	
}
