/*
 * A list-row view of a project with private fields behind getters and setters. It has the same
 * nine field names that PlanDisperseListItem's toString prints, but here annualYield is a double,
 * while PlanDisperseListItem stores it as a String.
 */
package com.lanlatia.ddgapk.bean;

public class PlanListItem {


	// 项目类型
	private String type;

	// 投标利率
	private double annualYield;

	// 加息利率
	private double jiangli;

	// 项目期限
	private String lifeOfLoan;

	// 总金额
	private double totalMoney;

	// 项目进度
	private double projectSchedule;

	// 付息方式
	private String profitMode;

	// 项目id
	private String planId;

	// 项目名称
	private String title;

	/**
	 * Returns the yield as a double, the same type PlanInfoBean uses.
	 */
	public double getAnnualYield() {
		return this.annualYield;
	}

	/**
	 * Kept apart from annualYield; no getter here adds the two together.
	 */
	public double getJiangli() {
		return this.jiangli;
	}

	/**
	 * The term is text here, not an int as in PlanInfoBean, so it is returned exactly as set.
	 */
	public String getLifeOfLoan() {
		return this.lifeOfLoan;
	}

	public String getPlanId() {
		return this.planId;
	}

	public String getProfitMode() {
		return this.profitMode;
	}

	/**
	 * Stored as given; no range such as 0 to 1 or 0 to 100 is enforced.
	 */
	public double getProjectSchedule() {
		return this.projectSchedule;
	}

	public String getTitle() {
		return this.title;
	}

	public double getTotalMoney() {
		return this.totalMoney;
	}

	public String getType() {
		return this.type;
	}

	public void setAnnualYield(double annualYield) {
		this.annualYield = annualYield;
	}

	public void setJiangli(double jiangli) {
		this.jiangli = jiangli;
	}

	public void setLifeOfLoan(String lifeOfLoan) {
		this.lifeOfLoan = lifeOfLoan;
	}

	public void setPlanId(String planId) {
		this.planId = planId;
	}

	public void setProfitMode(String profitMode) {
		this.profitMode = profitMode;
	}

	public void setProjectSchedule(double projectSchedule) {
		this.projectSchedule = projectSchedule;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTotalMoney(double totalMoney) {
		this.totalMoney = totalMoney;
	}

	public void setType(String type) {
		this.type = type;
	}

	@Override
	public String toString() {
		// Prints all nine fields, title first and type last.
		return "PlanListItem [title=" + this.title + ", palnId=" + this.planId
				+ ", profitMode=" + this.profitMode + ", annualYield="
				+ this.annualYield + ", jiangli=" + this.jiangli
				+ ", lifeOfLoan=" + this.lifeOfLoan + ", totalMoney="
				+ this.totalMoney + ", projectSchedule=" + this.projectSchedule
				+ ", type=" + this.type + "]";
	}
}
