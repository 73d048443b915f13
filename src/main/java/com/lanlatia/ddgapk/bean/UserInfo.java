/*
 * Holds one user's account fields behind plain getters and setters, and adds two derived views: a
 * masked real name and a real-name check. Neither derived method stores anything. Both read the
 * realName field, so they reflect whatever setRealName last wrote.
 */
package com.lanlatia.ddgapk.bean;

import android.text.TextUtils;

public class UserInfo {
	private static final String TAG = "UserInfo"; 
	/**
	 * Payment-state values that the comments give for isPay: 1 is paid and 2 is unpaid.
	 */
	public static int PAYED = 1;// 已支付
	public static int PAYED_NOT = 2;//未支付
	private int certification;
	private String email;
	private String idcard;
	private int isPay;
	private String is_balance;
	private String mobile;
	private String realName;
	private String refereeid;
	private String reg_time;
	private int status;
	private String userName;
	public int getCertification() {
		return certification;
	}
	public String getEmail() {
		return email;
	}
	public String getIdcard() {
		return idcard;
	}
	public int getIsPay() {
		return isPay;
	}
	public String getIs_balance() {
		return is_balance;
	}
	public String getMobile() {
		return mobile;
	}
	public String getRealName() {
		return realName;
	}
	/**
	 * Replaces only the first character with a star and keeps the rest: "abc" gives "*bc", and a
	 * one-character name gives "*". A null or empty name returns "" before substring is reached.
	 */
	public String getRealNameWithStar() {
		String realName = getRealName();
		if (TextUtils.isEmpty(realName)) {
			return "";
		} else {
			return "*" + realName.substring(1);
		}
	}
	public String getRefereeid() {
		return refereeid;
	}
	public String getReg_time() {
		return reg_time;
	}
	public int getStatus() {
		return status;
	}
	public String getUserName() {
		return userName;
	}
	/**
	 * True only when both realName and idcard are non-empty. The certification and status fields
	 * play no part, so setting just one of the two strings leaves this false.
	 */
	public boolean isRealNameAuth() {
		boolean result = false;
		if (!TextUtils.isEmpty(realName) && !TextUtils.isEmpty(idcard)) {
			result = true;
		}
		return result;
	}
	public void setCertification(int certification) {
		this.certification = certification;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public void setIdcard(String idcard) {
		this.idcard = idcard;
	}
	public void setIsPay(int isPay) {
		this.isPay = isPay;
	}
	public void setIs_balance(String is_balance) {
		this.is_balance = is_balance;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public void setRealName(String realName) {
		this.realName = realName;
	}
	public void setRefereeid(String refereeid) {
		this.refereeid = refereeid;
	}
	public void setReg_time(String reg_time) {
		this.reg_time = reg_time;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	/**
	 * Prints every data field except certification and reg_time, so two users that differ only in
	 * those fields print alike.
	 */
	@Override
	public String toString() {
		return "UserInfo [realName="
				+ realName + ", moblie=" + mobile + ", userName=" + userName
				+ ", idcard=" + idcard + ", email=" + email + ", refereeid="
				+ refereeid + ", status=" + status + ", isPay=" + isPay
				+ ", is_balance=" + is_balance + "]";
	}
	
}
