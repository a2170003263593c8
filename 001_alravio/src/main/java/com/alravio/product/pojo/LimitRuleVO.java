/*
 * Bundles a rule's condition entries with its limited entries and an orders number. The getters
 * hand back the same list objects that were set, so callers share them and any change to a
 * returned list changes this rule.
 */
package com.alravio.product.pojo;

import java.io.Serializable;
import java.util.List;

public class LimitRuleVO implements Serializable{

	private static final long serialVersionUID = 1L;
	private List<LimitRuleConditionVO> conditionRules;
	private List<LimitRuleLimitedVO> limitedRules;
	private Integer orders;
	
	public List<LimitRuleConditionVO> getConditionRules() {
		return conditionRules;
	}
	public void setConditionRules(List<LimitRuleConditionVO> conditionRules) {
		this.conditionRules = conditionRules;
	}
	public List<LimitRuleLimitedVO> getLimitedRules() {
		return limitedRules;
	}
	public void setLimitedRules(List<LimitRuleLimitedVO> limitedRules) {
		this.limitedRules = limitedRules;
	}
	public Integer getOrders() {
		return orders;
	}
	public void setOrders(Integer orders) {
		this.orders = orders;
	}
	
}
