/*
 * Records one investment entry: who invested, how much, kept as text, and when, with the time
 * stored as a long.
 */
package com.lanlatia.ddgapk.bean;

import com.lanlatia.ddgapk.api.DateFormatUtils;

public class PlanInvestmentLogItem {

	/**
	 * Formats investTime with the pattern yyyyMMdd HH:mm through DateFormatUtils.formatDate;
	 * unlike the dash-separated patterns used elsewhere, the date digits run together.
	 */
	public String getInvestTime() {

		return DateFormatUtils.formatDate(this.investTime, "yyyyMMdd HH:mm");
	}

	// 投资人
	private String investor;

	// 投资金额
	private String investedMoney;

	// 投资时间
	private long investTime;

	public String getInvestedMoney() {
		return this.investedMoney;
	}

	public String getInvestor() {
		return this.investor;
	}

	public void setInvestTime(long investTime) {
		this.investTime = investTime;
	}

	public void setInvestedMoney(String investedMoney) {
		this.investedMoney = investedMoney;
	}

	public void setInvestor(String investor) {
		this.investor = investor;
	}

	@Override
	public String toString() {
		return "PlanInvestmentLogItem [investor=" + this.investor
				+ ", investedMoney=" + this.investedMoney
				+ ", investTime=" + this.investTime + "]";
	}
}
