/*
 * One branch entry with subbranch, shortname, code and line_number strings behind getters and
 * setters, with no checks. It is the element type of BankBranch's list, and its line_number is set
 * independently of the enclosing BankBranch's.
 */
package com.lanlatia.ddgapk.bean;

public class BankBranchItem {

	private  String subbranch;
	private  String shortname;
	private String code;
	private String line_number;
	
	public String getLine_number() {
		return line_number;
	}

	public void setLine_number(String line_number) {
		this.line_number = line_number;
	}


	public String getCode() {
		return code;
	}

	public String getShortname() {
		return shortname;
	}

	public String getSubbranch() {
		return subbranch;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setShortname(String shortname) {
		this.shortname = shortname;
	}

	public void setSubbranch(String subbranch) {
		this.subbranch = subbranch;
	}

	@Override
	public String toString() {
		// Unlike BankBranch, this toString includes line_number.
		return "BankBranchItem [subbranch=" + subbranch + ", shortname="
				+ shortname + ", code=" + code + ", line_number=" + line_number + "]";
	}

}
