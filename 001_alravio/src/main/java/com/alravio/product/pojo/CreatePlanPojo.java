/*
 * Gathers the fields for one plan: ids for the plan, project, person and goods, plus the creator,
 * and a name, age, sex and birthday for both the insured person and the holder. It only stores and
 * returns values, with no checks or defaults, so every field starts null, and ages and dates stay
 * in whatever text format the caller used.
 */
package com.alravio.product.pojo;

public class CreatePlanPojo {

	private String planId; // '计划ID',
	private Integer personId;
	private String projectId; // '项目ID',
	private String securityName; // '被保人名称',
	private String holderName; // '投保人人名称',
	private String createId; // '创建人',
	private Integer goodsId; // 产品id
	/**
	 * The age is text rather than a number, so it must be parsed before any comparison, and
	 * nothing in this class keeps it in step with securityBirthday.
	 */
	private String securityAge;
	private String securitySex;
	/**
	 * The holder fields mirror the insured person's fields one for one (age, sex and birthday),
	 * each kept as text.
	 */
	private String holderAge;
	private String holderSex;
	private String securityBirthday;
	private String holderBirthday;
	private String securityHolderStatus;

	public String getSecurityBirthday() {
		return securityBirthday;
	}

	public void setSecurityBirthday(String securityBirthday) {
		this.securityBirthday = securityBirthday;
	}

	public String getHolderBirthday() {
		return holderBirthday;
	}

	public void setHolderBirthday(String holderBirthday) {
		this.holderBirthday = holderBirthday;
	}

	public String getSecurityHolderStatus() {
		return securityHolderStatus;
	}

	public void setSecurityHolderStatus(String securityHolderStatus) {
		this.securityHolderStatus = securityHolderStatus;
	}

	public Integer getGoodsId() {
		return goodsId;
	}

	public void setGoodsId(Integer goodsId) {
		this.goodsId = goodsId;
	}

	public String getPlanId() {
		return planId;
	}

	public void setPlanId(String planId) {
		this.planId = planId;
	}

	public Integer getPersonId() {
		return personId;
	}

	public void setPersonId(Integer personId) {
		this.personId = personId;
	}

	public String getProjectId() {
		return projectId;
	}

	public void setProjectId(String projectId) {
		this.projectId = projectId;
	}

	public String getSecurityName() {
		return securityName;
	}

	public void setSecurityName(String securityName) {
		this.securityName = securityName;
	}

	public String getHolderName() {
		return holderName;
	}

	public void setHolderName(String holderName) {
		this.holderName = holderName;
	}

	public String getCreateId() {
		return createId;
	}

	public void setCreateId(String createId) {
		this.createId = createId;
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

	public String getHolderAge() {
		return holderAge;
	}

	public void setHolderAge(String holderAge) {
		this.holderAge = holderAge;
	}

	public String getHolderSex() {
		return holderSex;
	}

	public void setHolderSex(String holderSex) {
		this.holderSex = holderSex;
	}

}
