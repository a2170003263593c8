/*
 * Carries inputs for a risk premium calculation. Callers fill values through setters, then read
 * most of them back through the cal* methods, which turn unset or zero values into defaults: no
 * pay period becomes one payment and no policy count becomes one policy. The sex and pay duration
 * getters have similar fallbacks.
 */
package com.alravio.product.pojo;

public class RiskCalculateParamDTO {
	private long amount;            //基金组合金额 == 保额
	private long price;
	private int securityTime;       //保障期间
	private int payPeriod;          //缴费年期，0-趸缴
	private int pensionAge;         //退休年限
	private Integer securityAge;    //保障结束年龄

	private Integer policyNum;      //件数
	private long cashValue;         //退保年限
	private long premPrice;         //退保金额
	private String premPayDur;      //缴费年限--年交
	private String sex;             //性别
	/**
	 * Defaults to 105 unless a caller sets another value.
	 */
	private int securityPeriod  = 105;         //保障年限


	public int getSecurityPeriod() {
		return securityPeriod;
	}

	public void setSecurityPeriod(int securityPeriod) {
		this.securityPeriod = securityPeriod;
	}

	public String getSex() {
		// Returns "0" when sex is null or empty, so callers never get null here.
		return (sex == null || "".equals(sex))?"0":sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public long getCashValue() {
		return cashValue;
	}

	public void setCashValue(long cashValue) {
		this.cashValue = cashValue;
	}

	public long getPremPrice() {
		return premPrice;
	}

	public void setPremPrice(long premPrice) {
		this.premPrice = premPrice;
	}

	public String getPremPayDur() {
		// Unlike getSex, an empty string is returned as is; only null becomes "0".
		return premPayDur == null ? "0":premPayDur;
	}

	public void setPremPayDur(String premPayDur) {
		this.premPayDur = premPayDur;
	}

	private static int PAY_PERIOD_SINGLE_PREMIUM = 0;

	//默认件数
	private static int DEFAULT_POLICY_NUM = 1;

	public void setAmount(long amount) {
		this.amount = amount;
	}

	public void setPrice(long price) {
		this.price = price;
	}

	public void setSecurityTime(int securityTime) {
		this.securityTime = securityTime;
	}

	public void setPayPeriod(int payPeriod) {
		this.payPeriod = payPeriod;
	}

	public void setPensionAge(int pensionAge) {
		this.pensionAge = pensionAge;
	}

	public void setSecurityAge(Integer securityAge) {
		this.securityAge = securityAge;
	}

	public void setPolicyNum(Integer policyNum) {
		this.policyNum = policyNum;
	}

	public long calAmount() {
		return amount;
	}

	public long calPrice() {
		return price;
	}

	public int calSecurityTime() {
		return securityTime;
	}

	public int calPayPeriod() {
		// A pay period of 0 marks single premium and is reported as 1 payment, so 0 gives 1 and 10
		// gives 10.
		return payPeriod == PAY_PERIOD_SINGLE_PREMIUM ? 1 : payPeriod;
	}

	public int calPensionAge() {
		return pensionAge;
	}

	public Integer calSecurityAge() {
		return securityAge;
	}

	public Integer calPolicyNum(){
		// Null means no count was set, so one policy is assumed.
		return policyNum == null ? DEFAULT_POLICY_NUM : policyNum;
	}
}
