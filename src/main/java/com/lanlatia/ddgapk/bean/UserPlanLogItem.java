/*
 * Holds one entry of a user's plan record, with amounts, rates and times kept as strings and
 * progress kept as a double. Most fields go through getters and setters. The three next-repayment
 * fields and repaymentLixi are public and have no accessors, so callers read and write them
 * directly.
 */
package com.lanlatia.ddgapk.bean;

public class UserPlanLogItem {
	private String expected;//预期年化收益率
	private String fullTime; // 计划加入时间
	private String money; // 加入金额
	private String planId; //计划编号
	public String nextRepaymentMmoney;//下期还款金额
	public String nextRepaymentLixi;//下期还款利息
	public String nextRepaymentTime;//下期还款时间
	public String repaymentLixi;//还款金额
	private String repaymentTime; // 退出或还款时间
	/**
	 * A raw double; nothing here limits its range or sets its unit.
	 */
	private double projectSchedule;// 进度
	private String tenderTime; //认购时间
	private String title;// 标题
	public String getExpected() {
		return expected;
	}
	public String getFullTime() {
		return fullTime;
	}
	public String getMoney() {
		return money;
	}
	public String getPlanId() {
		return planId;
	}
	public double getProjectSchedule() {
		return projectSchedule;
	}
	public String getRepaymentTime() {
		return repaymentTime;
	}
	public String getTenderTime() {
    	return tenderTime;
    }
	public String getTitle() {
		return title;
	}
	public void setExpected(String expected) {
		this.expected = expected;
	}
	public void setFullTime(String fullTime) {
		this.fullTime = fullTime;
	}
	public void setMoney(String money) {
		this.money = money;
	}
	public void setPlanId(String planId) {
		this.planId = planId;
	}
	public void setProjectSchedule(double projectSchedule) {
		this.projectSchedule = projectSchedule;
	}
	public void setRepaymentTime(String repaymentTime) {
		this.repaymentTime = repaymentTime;
	}
	public void setTenderTime(String tenderTime) {
    	this.tenderTime = tenderTime;
    }
	public void setTitle(String title) {
		this.title = title;
	}
	/**
	 * Covers only title, planId, money, expected, fullTime, repaymentTime and projectSchedule. The
	 * public repayment fields and tenderTime are left out.
	 */
	@Override
	public String toString() {
		return "UserPlanLogItem [title=" + title + ", planId=" + planId
				+ ", money=" + money + ", expected=" + expected + ", fullTime="
				+ fullTime + ", repaymentTime=" + repaymentTime
				+ ", projectSchedule=" + projectSchedule + "]";
	}
	
}
