/*
 * Groups a list of BankBranchItem with province, city and line_number strings through private
 * fields and plain getters and setters that accept any value, null included. The line_number here
 * is stored separately from each item's own line_number.
 */
package com.lanlatia.ddgapk.bean;

import java.util.List;

public class BankBranch {

	private List<BankBranchItem> bankBranch;
	private String city;
	private String line_number;
	
	public String getLine_number() {
		return line_number;
	}

	public void setLine_number(String line_number) {
		this.line_number = line_number;
	}

	private String provinc;
	
	public List<BankBranchItem> getBankBranch() {
		return bankBranch;
	}

	public String getCity() {
		return city;
	}

	public String getProvinc() {
		return provinc;
	}

	public void setBankBranch(List<BankBranchItem> bankBranch) {
		this.bankBranch = bankBranch;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setProvinc(String provinc) {
		this.provinc = provinc;
	}

	@Override
	public String toString() {
		// The output is labelled "BankBrach" and leaves out line_number, so logs show only the
		// list, province and city.
		return "BankBrach [bankBranch=" + bankBranch + ", provinc=" + provinc
				+ ", city=" + city + "]";
	}

}
