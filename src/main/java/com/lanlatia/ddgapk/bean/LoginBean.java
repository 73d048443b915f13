/*
 * Login result with referee, uid, mobile and token strings and an int isPay, each behind plain
 * accessors that do no checking. isPay reads 0 until set.
 */
package com.lanlatia.ddgapk.bean;

public class LoginBean {

	private String referee;
	private String uid;
	private  int isPay;
	private  String mobile;
	private String token;

	public int getIsPay() {
		return isPay;
	}

	public String getMobile() {
		return mobile;
	}

	public String getReferee() {
		return referee;
	}

	public String getToken() {
		return token;
	}

	public String getUid() {
		return uid;
	}

	public void setIsPay(int isPay) {
		this.isPay = isPay;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setReferee(String referee) {
		this.referee = referee;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	@Override
	public String toString() {
		// toString quotes the string fields and prints isPay bare, including token along with the
		// rest.
		return "LoginBean{" +
				"referee='" + referee + '\'' +
				", uid='" + uid + '\'' +
				", isPay=" + isPay +
				", mobile='" + mobile + '\'' +
				", token='" + token + '\'' +
				'}';
	}
}
