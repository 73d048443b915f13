/*
 * Describes one project row in public mutable fields, mixing numeric amounts held as doubles with
 * values such as yield and term kept as strings.
 */
package com.lanlatia.ddgapk.bean;

public class PlanDisperseListItem {

	public String annualYield;
	public int typeyugao;

	// 项目类型
    public String type;

	public double jiangli;

	// 项目名称
	public String title;
    
	// 期限
	public String lifeOfLoan;

	// 总金额
	public double totalMoney;

	// 项目进度
	public double projectSchedule;

	// 付息方式
	public String profitMode;

	// 项目id
	public String planId;

	// 还款期次
	public String stages;

	// 投资时间
	public String startTime;

	public double amount;

	public static int TYPE_YUGAO = 1;

	public final static int TYPE_COUNT = 2;

	@Override
	public String toString() {
		// The label reads PlanListItem and lists nine fields; typeyugao, stages, startTime and
		// amount are left out.
		return "PlanListItem [title=" + this.title + ", palnId=" + this.planId
				+ ", profitMode=" + this.profitMode + ", annualYield="
				+ this.annualYield + ", jiangli=" + this.jiangli
				+ ", lifeOfLoan=" + this.lifeOfLoan + ", totalMoney="
				+ this.totalMoney + ", projectSchedule=" + this.projectSchedule
				+ ", type=" + this.type + "]";
	}
}
