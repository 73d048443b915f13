/*
 * Collects one bank card's details: holder, card number, bank name and code, branch, province,
 * city, interbank number, agreement value and uid, all kept as strings. It is Serializable and has
 * only get/set pairs, so it can be handed along whole. No value is validated or normalised here,
 * so checks on card number format or empty fields must happen before the setters are called.
 */
package com.lanlatia.ddgapk.bean;

import java.io.Serializable;

public class UpdateBankCard implements Serializable {

	/**
	 * bankCode and bankName are set independently; nothing here keeps them consistent with each
	 * other.
	 */
	private String bankCode;

	// 支行名称
	private String cardBranch;

	// 银行省份
	private String bankProvince;

	// 银行名称
	private String bankName;

	// 开户人
	private String cardName;

	// 银行卡号
	private String cardNumber;

	// 城市
	private String bankCity;

	// 联行号
	private String lineNum;

	// 协议
	private String noAgree;

	/**
	 * Stored as text and printed first by toString.
	 */
	private String uid;

	public String getBankCity() {
		return this.bankCity;
	}

	public String getBankCode() {
		return this.bankCode;
	}

	public String getBankName() {
		return this.bankName;
	}

	public String getBankProvince() {
		return this.bankProvince;
	}

	public String getCardBranch() {
		return this.cardBranch;
	}

	public String getCardName() {
		return this.cardName;
	}

	public String getCardNumber() {
		return this.cardNumber;
	}

	public String getLineNum() {
		return this.lineNum;
	}

	public String getNoAgree() {
		return this.noAgree;
	}

	public String getUid() {
		return this.uid;
	}

	public void setBankCity(String bankCity) {
		this.bankCity = bankCity;
	}

	public void setBankCode(String bankCode) {
		this.bankCode = bankCode;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public void setBankProvince(String bankProvince) {
		this.bankProvince = bankProvince;
	}

	public void setCardBranch(String cardBranch) {
		this.cardBranch = cardBranch;
	}

	public void setCardName(String cardName) {
		this.cardName = cardName;
	}

	public void setCardNumber(String cardNumber) {
		this.cardNumber = cardNumber;
	}

	public void setLineNum(String lineNum) {
		this.lineNum = lineNum;
	}

	public void setNoAgree(String noAgree) {
		this.noAgree = noAgree;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	@Override
	public String toString() {
		// Prints uid, holder, code, number, bank, branch, province, city and noAgree in that
		// order; lineNum does not appear in the output.
		return "UpdateBankCard [uid=" + this.uid + ", cardName="
				+ this.cardName + ", bankCode=" + this.bankCode
				+ ", cardNumber=" + this.cardNumber + ", bankName="
				+ this.bankName + ", cardBranch=" + this.cardBranch
				+ ", bankProvince=" + this.bankProvince + ", bankCity="
				+ this.bankCity + ", noAgree=" + this.noAgree + "]";
	}
}
