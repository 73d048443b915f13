/*
 * Carries the full detail of one project: scalar terms, descriptive text, nested lists of audit
 * records and pledged items, and a guarantor object. It is Serializable, so it can be passed whole
 * as a serialized value, and the ReviewProject and QualityGuarantee elements it holds are
 * Serializable too. Most fields are plain get/set pairs. valueDate is the exception: it is stored
 * as a raw long and only leaves the class as formatted text.
 */
package com.lanlatia.ddgapk.bean;

import com.lanlatia.ddgapk.api.DateFormatUtils;

import java.io.Serializable;
import java.util.List;

public class PlanInfoBean implements Serializable {

	// 项目类型
	private String type;

	// 利率
	private double annualYield;

	// 期限
	private int lifeOfLoan;

	// 项目名称
	private String title;

	// 投资总金额
	private String totalMoney;

	// 项目进度
	private double projectSchedule;

	// 加息利率
	private double interestReward;

	// 起息日
	private long valueDate;

	// 剩余可投
	private double remainingInvestmentAmount;

	// 已投金额
	private String investedMoney;

	// 跟投人数
	private String investedNum;

	// 基础信息
	private String basicInformation;

	// 收益说明
	private String rateRemark;

	// 平台审核项目
	private List<ReviewProject> examinationList;

	// 质押物
	private List<QualityGuarantee> attachList;

	// 担保公司信息
	private GuaranteeCommpany suretyCom;

	/**
	 * Kept as free text; nothing in this class checks it against a fixed set of values.
	 */
	private String profitMode;

	// 项目id
	private String planId;

	/**
	 * An int flag whose values this class does not interpret; it stores and returns whatever was
	 * set, 0 by default.
	 */
	private int isTrailer;
	// 期次剩余
	private int periodcount;
	// 期次总数
	private int periodnum;
	// 投资时间
	private String startTime;

    public double getAnnualYield() {
		return this.annualYield;
	}

	/**
	 * Returns the stored list itself, so changes a caller makes to it show up in this bean.
	 */
	public List<QualityGuarantee> getAttachList() {
		return this.attachList;
	}

	public String getBasicInformation() {
		return this.basicInformation;
	}

	public List<ReviewProject> getExaminationList() {
		return this.examinationList;
	}

	public double getInterestReward() {
		return this.interestReward;
	}

	public String getInvestedMoney() {
		return this.investedMoney;
	}

	public String getInvestedNum() {
		return this.investedNum;
	}

	public int getIsTrailer() {
		return this.isTrailer;
	}

	/**
	 * lifeOfLoan is an int here but a String in PlanListItem and PlanDisperseListItem, so moving a
	 * term between these types needs parsing or formatting.
	 */
	public int getLifeOfLoan() {
		return this.lifeOfLoan;
	}

	/**
	 * Nothing here keeps periodcount at or below periodnum; both hold whatever the setters last
	 * received, 0 if never set.
	 */
	public int getPeriodcount() {
		return this.periodcount;
	}

	public int getPeriodnum() {
		return this.periodnum;
	}

	public String getPlanId() {
		return this.planId;
	}

	public String getProfitMode() {
		return this.profitMode;
	}

	public double getProjectSchedule() {
		return this.projectSchedule;
	}

	public String getRateRemark() {
		return this.rateRemark;
	}

	public double getRemainingInvestmentAmount() {
		return this.remainingInvestmentAmount;
	}

	public String getStartTime() {
		return this.startTime;
	}

	public GuaranteeCommpany getSuretyCom() {
		return this.suretyCom;
	}

	public String getTitle() {
		return this.title;
	}

	/**
	 * totalMoney is a String here, whereas PlanListItem and PlanDisperseListItem hold it as a
	 * double.
	 */
	public String getTotalMoney() {
		return this.totalMoney;
	}

	public String getType() {
		return this.type;
	}

	/**
	 * Returns text, not the stored long: it passes valueDate and the pattern yyyy-MM-dd to
	 * DateFormatUtils.formatDate, so only year, month and day appear. If setValueDate was never
	 * called, the field is 0 and that value is what gets formatted.
	 */
	public String getValueDate() {
		return DateFormatUtils.formatDate(this.valueDate, "yyyy-MM-dd");
	}

	public void setAnnualYield(double annualYield) {
		this.annualYield = annualYield;
	}

	/**
	 * Stores the caller's list reference as is; a null argument leaves the field null.
	 */
	public void setAttachList(List<QualityGuarantee> attachList) {
		this.attachList = attachList;
	}

	public void setBasicInformation(String basicInformation) {
		this.basicInformation = basicInformation;
	}

	public void setExaminationList(List<ReviewProject> examinationList) {
		this.examinationList = examinationList;
	}

	public void setInterestReward(double interestReward) {
		this.interestReward = interestReward;
	}

	public void setInvestedMoney(String investedMoney) {
		this.investedMoney = investedMoney;
	}

	public void setInvestedNum(String investedNum) {
		this.investedNum = investedNum;
	}

	public void setIsTrailer(int isTrailer) {
		this.isTrailer = isTrailer;
	}

	public void setLifeOfLoan(int lifeOfLoan) {
		this.lifeOfLoan = lifeOfLoan;
	}

	public void setPeriodcount(int periodcount) {
		this.periodcount = periodcount;
	}

	public void setPeriodnum(int periodnum) {
		this.periodnum = periodnum;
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

	public void setRateRemark(String rateRemark) {
		this.rateRemark = rateRemark;
	}

	public void setRemainingInvestmentAmount(double remainingInvestmentAmount) {
		this.remainingInvestmentAmount = remainingInvestmentAmount;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public void setSuretyCom(GuaranteeCommpany suretyCom) {
		this.suretyCom = suretyCom;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTotalMoney(String totalMoney) {
		this.totalMoney = totalMoney;
	}

	public void setType(String type) {
		this.type = type;
	}

	/**
	 * Takes the raw long that getValueDate later formats, so the getter and setter differ in type,
	 * with a String coming out and a long going in.
	 */
	public void setValueDate(long valueDate) {
		this.valueDate = valueDate;
	}

	@Override
	public String toString() {
		// Prints valueDate as the raw long rather than the formatted date, and renders the nested
		// lists and guarantor through their own toString; isTrailer, periodcount, periodnum and
		// startTime are not included.
		return "PlanInfoBean [title=" + this.title + ", palnId=" + this.planId
				+ ", profitMode=" + this.profitMode + ", annualYield="
				+ this.annualYield + ", lifeOfLoan=" + this.lifeOfLoan
				+ ", totalMoney=" + this.totalMoney + ", projectSchedule="
				+ this.projectSchedule + ", type=" + this.type
				+ ", interestReward=" + this.interestReward + ", valueDate="
				+ this.valueDate + ", remainingInvestmentAmount="
				+ this.remainingInvestmentAmount + ", investedMoney="
				+ this.investedMoney + ", investedNum=" + this.investedNum
				+ ", basicInformation=" + this.basicInformation
				+ ", rateRemark=" + this.rateRemark + ", attachList="
				+ this.attachList + ", suretyCom=" + this.suretyCom
				+ ", examinationList=" + this.examinationList + "]";
	}
}
