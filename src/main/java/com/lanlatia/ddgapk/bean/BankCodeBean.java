/*
 * Holds a bank code, short name and codeurl string behind plain accessors. The setters accept any
 * value including null, and toString lists all three fields in code, shortname, codeurl order.
 */
package com.lanlatia.ddgapk.bean;

public class BankCodeBean {

	private  String code;
	private  String shortname;
	private  String codeurl;
	
	public String getCode() {
		return code;
	}

	public String getCodeurl() {
		return codeurl;
	}

	public String getShortname() {
		return shortname;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setCodeurl(String codeurl) {
		this.codeurl = codeurl;
	}

	public void setShortname(String shortname) {
		this.shortname = shortname;
	}

	@Override
	public String toString() {
		return "BankCodeBean [code=" + code + ", shortname=" + shortname
				+ ", codeurl=" + codeurl + "]";
	}

}
