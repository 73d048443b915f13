/*
 * Holds a response envelope: an int result code plus message, result, sign, paging and resSrt
 * fields as strings, each with a plain getter and setter. It is the type that ResponseCallback
 * hands to onSuccess and onComplete.
 */
package com.lanlatia.ddgapk.bean;

public class pamEntity {
	private String isPage;
	private int resCode;
	private String resMsg;
	private String resSrt;
	private String result;
	private String sign;
	public String getIsPage() {
		return isPage;
	}
	public int getResCode() {
		return resCode;
	}
	public String getResMsg() {
		return resMsg;
	}
	public String getResSrt() {
		return resSrt;
	}
	public String getResult() {
		return result;
	}
	public String getSign() {
		return sign;
	}
	public void setIsPage(String isPage) {
		this.isPage = isPage;
	}
	public void setResCode(int resCode) {
		this.resCode = resCode;
	}
	public void setResMsg(String resMsg) {
		this.resMsg = resMsg;
	}
	public void setResSrt(String resSrt) {
		this.resSrt = resSrt;
	}
	public void setResult(String result) {
		this.result = result;
	}
	public void setSign(String sign) {
		this.sign = sign;
	}
}
