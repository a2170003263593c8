/*
 * Groups one person's id with that person's list of chart series.
 */
package com.alravio.product.pojo;

import java.util.List;

import lombok.Data;

@Data
public class RiskShowPersonPojo {
	
	private Integer personId;
	
	private List<RiskShowPojo> riskShowPojoList;
	
}
