/*
 * Holds one bank card for withdrawals: bank name, branch and location, card and agreement numbers,
 * logo URL, owning account, platform and payment state. Each field has a plain getter and setter,
 * and nothing is checked or derived, so values pass through as given.
 */
package com.lanlatia.ddgapk.bean;

public class WithdrawBankItem {
	private String bankcity; //开户地市
	private String bankcode; // 银行联行号
	private String bankname; //开户行
	private String banknoagree;//银行卡协议号
	private String banknumber; //银行卡号
	private String bankprovince;// 开户省
	private String banksubbranch;//支行
	private String codeurl;//银行logo
	private String id; //银行卡 id
	/**
	 * Per both sets of comments, this uses the same 1 paid / 2 unpaid coding as UserInfo.PAYED and
	 * PAYED_NOT. The code does not tie it to those constants, so the match depends on the values
	 * staying the same.
	 */
	private int ispay;//是否支付 1，已支付，2未支付
	private int platform;//平台
	private String username;//账号
	public String getBankcity() {
		return bankcity;
	}
	public String getBankcode() {
		return bankcode;
	}
	public String getBankname() {
		return bankname;
	}
	public String getBanknoagree() {
		return banknoagree;
	}
	public String getBanknumber() {
		return banknumber;
	}
	public String getBankprovince() {
		return bankprovince;
	}
	public String getBanksubbranch() {
		return banksubbranch;
	}
	public String getCodeurl() {
		return codeurl;
	}
	public String getId() {
		return id;
	}
	public int getIspay() {
		return ispay;
	}
	public int getPlatform() {
		return platform;
	}
	public String getUsername() {
		return username;
	}
	public void setBankcity(String bankcity) {
		this.bankcity = bankcity;
	}
	public void setBankcode(String bankcode) {
		this.bankcode = bankcode;
	}
	public void setBankname(String bankname) {
		this.bankname = bankname;
	}
	public void setBanknoagree(String banknoagree) {
		this.banknoagree = banknoagree;
	}
	public void setBanknumber(String banknumber) {
		this.banknumber = banknumber;
	}
	public void setBankprovince(String bankprovince) {
		this.bankprovince = bankprovince;
	}
	public void setBanksubbranch(String banksubbranch) {
		this.banksubbranch = banksubbranch;
	}
	public void setCodeurl(String codeurl) {
		this.codeurl = codeurl;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setIspay(int ispay) {
		this.ispay = ispay;
	}
	public void setPlatform(int platform) {
		this.platform = platform;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	/**
	 * Leaves out banknoagree, ispay and platform, so two cards that differ only in those fields
	 * print alike.
	 */
	@Override
	public String toString() {
		return "WithdrawBankItem [bankname=" + bankname + ", username="
				+ username + ", banknumber=" + banknumber + ", id=" + id
				+ ", banksubbranch=" + banksubbranch + ", bankprovince="
				+ bankprovince + ", bankcity=" + bankcity + ", bankcode="
				+ bankcode + ", codeurl=" + codeurl + "]";
	}
	
}
