/*
 * Holds one withdrawal record with bank, amount, fee and status as strings. The application time
 * is stored as a long and turned into text only when it is read.
 */
package com.lanlatia.ddgapk.bean;

import com.lanlatia.ddgapk.api.DateFormatUtils;

public class WithdrawCashItem {
	private long applicationTime;//申请提现时间
	private String bankName;//提现银行
	private String bankSeqNo;//银行序列号
	private String money;//提现金额
	private String status;//0待审核 1审核中 2提现成功 3提现失败
	private String sxf;//提现手续费
	
    /**
     * Getter and setter differ in type. The setter takes a long, and the getter returns it
     * formatted by DateFormatUtils.formatDate with pattern yyyy-MM-dd HH:mm, so the raw value
     * cannot be read back through this class.
     */
    public String getApplicationTime() {
		return DateFormatUtils.formatDate(applicationTime, "yyyy-MM-dd HH:mm");
	}
	public String getBankName() {
		return bankName;
	}
	public String getBankSeqNo() {
		return bankSeqNo;
	}
	public String getMoney() {
		return money;
	}
	public String getStatus() {
		return status;
	}
	public String getSxf() {
		return sxf;
	}
	public void setApplicationTime(long applicationTime) {
		this.applicationTime = applicationTime;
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
	public void setSxf(String sxf) {
		this.sxf = sxf;
	}
	/**
	 * Prints the raw long applicationTime, not the formatted string the getter returns.
	 */
	@Override
	public String toString() {
		return "WithdrawCashItem [applicationTime=" + applicationTime
				+ ", bankSeqNo=" + bankSeqNo + ", money=" + money
				+ ", bankName=" + bankName + ", sxf=" + sxf + ", status="
				+ status + "]";
	}
}
