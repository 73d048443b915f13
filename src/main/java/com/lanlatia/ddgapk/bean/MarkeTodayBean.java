/*
 * Holds one snapshot of market figures, each kept as a String exactly as set, so no parsing,
 * rounding or unit conversion happens here; callers fill the fields through the setters and read
 * them back through the matching getters.
 */
package com.lanlatia.ddgapk.bean;

public class MarkeTodayBean {
	// 今日最高收益
	private String topGain;
	// 剩余可投
	private String investablemoney;
	// 投资中人数
	private String investNum;
	// 当前标
	private String currentprojects;
	// 平均年化收益率
	private String averageYield;

	public String getAverageYield() {
		return averageYield;
	}

	public String getCurrentprojects() {
		return currentprojects;
	}

	public String getInvestNum() {
		return investNum;
	}

	public String getInvestablemoney() {
		return investablemoney;
	}

	public String getTopGain() {
		return topGain;
	}

	public void setAverageYield(String averageYield) {
		this.averageYield = averageYield;
	}

	public void setCurrentprojects(String currentprojects) {
		this.currentprojects = currentprojects;
	}

	public void setInvestNum(String investNum) {
		this.investNum = investNum;
	}

	public void setInvestablemoney(String investablemoney) {
		this.investablemoney = investablemoney;
	}

	public void setTopGain(String topGain) {
		this.topGain = topGain;
	}

	@Override
	public String toString() {
		// Concatenates all five fields in declaration order; a null field prints as the text null
		// rather than failing.
		return "MarkeTodayBean [topGain=" + topGain + ", investablemoney="
				+ investablemoney + ", investNum=" + investNum
				+ ", currentprojects=" + currentprojects + ", averageYield="
				+ averageYield + "]";
	}

}
