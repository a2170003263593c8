/*
 * Plain mutable holder that pairs a person id and a goods id with an age and a sex kept as text,
 * so any parsing or range check falls to whoever reads them, and every field starts null.
 */
package com.alravio.product.pojo;

public class CheckPlanPojo {
	private Integer personId;
	private String securityAge;
	private String securitySex;
	private Integer goodsId;

	public Integer getPersonId() {
		return personId;
	}

	public void setPersonId(Integer personId) {
		this.personId = personId;
	}

	public String getSecurityAge() {
		return securityAge;
	}

	public void setSecurityAge(String securityAge) {
		this.securityAge = securityAge;
	}

	public String getSecuritySex() {
		return securitySex;
	}

	public void setSecuritySex(String securitySex) {
		this.securitySex = securitySex;
	}

	public Integer getGoodsId() {
		return goodsId;
	}

	public void setGoodsId(Integer goodsId) {
		this.goodsId = goodsId;
	}
}
