/*
 * Holds one user's account figures as Strings exactly as set: totals, balances, income, recharges,
 * withdrawals, frozen amounts, score and gold holdings. Some fields are private and others public,
 * but every field has a get/set pair, so callers can go through the fields or the accessors. No
 * figure is derived from another here; totalMoney, for example, is not computed from myMoney,
 * balance or the frozen amounts, so each must be set separately.
 */
package com.lanlatia.ddgapk.bean;

import java.io.Serializable;

public class UserAssetsBean implements Serializable {

	// 当前用户资产总金额
	private String totalMoney;

	// 可用余额
	private String myMoney;

	// 累计收益
	private String incomeMoney;

	// 最新每日收益
	private String dayMoney;

	// 累计充值
	private String czMoney;

	// 累计提现
	private String cashMoney;

	// 待收利息
	private String daiShouLiXi;

	// 账上余额
	private String balance;

	// 累计投资
	public String investMoney;

	// 提现冻结金额
	public String withdrawMoney;

	// 债权转让冻结
	public String estimateMoney;

    /**
     * A public String with accessors further down; toString does not print it.
     */
    public String score;

	// 用户黄金总重量
	public String userGoldWeightTotal;

	// 用户黄金总价值
	public String goldValue;

	/**
	 * Returns the available balance exactly as set; the result is null if setMyMoney was never
	 * called or was given null.
	 */
	public String getMyMoney() {

		return this.myMoney;
	}

	public String getDayMoney() {
		return this.dayMoney;
	}

	public String getIncomeMoney() {
		return this.incomeMoney;
	}

	public String getTotalMoney() {
		return this.totalMoney;
	}

	public void setDayMoney(String dayMoney) {
		this.dayMoney = dayMoney;
	}

	public void setIncomeMoney(String incomeMoney) {
		this.incomeMoney = incomeMoney;
	}

	public void setTotalMoney(String totalMoney) {
		this.totalMoney = totalMoney;
	}

	public void setMyMoney(String myMoney) {
		this.myMoney = myMoney;
	}

	public String getCzMoney() {
		return this.czMoney;
	}

	public void setCzMoney(String czMoney) {
		this.czMoney = czMoney;
	}

	public String getCashMoney() {
		return this.cashMoney;
	}

	public void setCashMoney(String cashMoney) {
		this.cashMoney = cashMoney;
	}

	public String getDaiShouLiXi() {
		return this.daiShouLiXi;
	}

	public void setDaiShouLiXi(String daiShouLiXi) {
		this.daiShouLiXi = daiShouLiXi;
	}

	/**
	 * balance is a separate field from myMoney; neither getter falls back to the other when its
	 * own field is null.
	 */
	public String getBalance() {
		return this.balance;
	}

	public String getInvestMoney() {
		return this.investMoney;
	}

	public void setBalance(String balance) {
		this.balance = balance;
	}

	public void setInvestMoney(String investMoney) {
		this.investMoney = investMoney;
	}

	public String getEstimateMoney() {
		return this.estimateMoney;
	}

	public void setEstimateMoney(String estimateMoney) {
		this.estimateMoney = estimateMoney;
	}

	public void setWithdrawMoney(String withdrawMoney) {
		this.withdrawMoney = withdrawMoney;
	}

	public String getWithdrawMoney() {
		return this.withdrawMoney;
	}

	public String getScore() {
		return this.score;
	}

	public void setScore(String score) {
		this.score = score;
	}

	/**
	 * Gold weight and gold value are both text; nothing here converts one into the other.
	 */
	public String getUserGoldWeightTotal() {
		return this.userGoldWeightTotal;
	}

	public void setUserGoldWeightTotal(String userGoldWeightTotal) {
		this.userGoldWeightTotal = userGoldWeightTotal;
	}

	public String getGoldValue() {
		return this.goldValue;
	}

	public void setGoldValue(String goldValue) {
		this.goldValue = goldValue;
	}

	@Override
	public String toString() {
		// Prints eleven money fields in declaration order, except that estimateMoney comes before
		// withdrawMoney; score, userGoldWeightTotal and goldValue are not included.
		return "UserAssetsBean [totalMoney=" + this.totalMoney + ", myMoney="
				+ this.myMoney + ", incomeMoney=" + this.incomeMoney
				+ ", dayMoney=" + this.dayMoney + ", czMoney=" + this.czMoney
				+ ", cashMoney=" + this.cashMoney + ", daiShouLiXi="
				+ this.daiShouLiXi + ", balance=" + this.balance
				+ ", investMoney=" + this.investMoney + ", estimateMoney="
				+ this.estimateMoney + ", withdrawMoney=" + this.withdrawMoney + "]";
	}

}
