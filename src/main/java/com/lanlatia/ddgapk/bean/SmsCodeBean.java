/*
 * Wraps one SMS code; the accessors are named resValue but read and write the resCode field.
 */
package com.lanlatia.ddgapk.bean;

public class SmsCodeBean {

	// 短信code
	private String resCode;

	public String getResValue() {
		return this.resCode;
	}

	public void setResValue(String resCode) {
		this.resCode = resCode;
	}

	@Override
	public String toString() {
		return "SmsCodeBean [resValue=" + this.resCode + "]";
	}
}
