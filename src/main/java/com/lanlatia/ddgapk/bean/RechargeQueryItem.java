/*
 * Holds one recharge record: bank name, amount, status and a bank sequence number as strings, plus
 * a time stored as a long that getTime returns only as formatted text.
 */
package com.lanlatia.ddgapk.bean;

import com.lanlatia.ddgapk.api.DateFormatUtils;

public class RechargeQueryItem {

	private String bankSeqNo;

	/**
	 * Passes time and the pattern yyyy-MM-dd HH:mm to DateFormatUtils.formatDate; no getter
	 * returns the raw long, though toString prints it.
	 */
	public String getTime() {

		return DateFormatUtils.formatDate(this.time, "yyyy-MM-dd HH:mm");
	}

	// 审核时间
	private long time;

	// 银行名称
	private String bankName;

	// 充值金额
	private String money;

	// 状态
	private String status;

	public String getBankName() {
		return this.bankName;
	}

	public String getBankSeqNo() {
		return this.bankSeqNo;
	}

	public String getMoney() {
		return this.money;
	}

	public String getStatus() {
		return this.status;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public void setBankSeqNo(String bankSeqNo) {
		this.bankSeqNo = bankSeqNo;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setTime(long time) {
		this.time = time;
	}

	@Override
	public String toString() {
		return "RechargeQueryItem [bankSeqNo=" + this.bankSeqNo + ", time="
				+ this.time + ", bankName=" + this.bankName + ", money="
				+ this.money + ", status=" + this.status + "]";
	}
}
