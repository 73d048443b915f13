/*
 * Bank card record with eight private strings: noagree, banknumber, bankcode, bankname, cardtype,
 * bankAbbre, bankUrl and backupnumber. Each has a getter and setter that store or return the value
 * exactly as given, with no checks, trimming or defaults, so any field can be null. The accessors
 * are grouped alphabetically rather than in declaration order, and no field depends on another.
 */
package com.lanlatia.ddgapk.bean;

public class LlBank {
	private String noagree;
	private String banknumber;
	private  String bankcode;
	private  String bankname;
	private String cardtype;
	private String bankAbbre;
	private String bankUrl;
	private String backupnumber;
	
	public String getBackupnumber() {
		return backupnumber;
	}

	public String getBankAbbre() {
		return bankAbbre;
	}

	public String getBankUrl() {
		return bankUrl;
	}

	public String getBankcode() {
		return bankcode;
	}

	public String getBankname() {
		return bankname;
	}

	public String getBanknumber() {
		return banknumber;
	}

	public String getCardtype() {
		return cardtype;
	}

	public String getNoagree() {
		return noagree;
	}

	public void setBackupnumber(String backupnumber) {
		this.backupnumber = backupnumber;
	}

	public void setBankAbbre(String bankAbbre) {
		this.bankAbbre = bankAbbre;
	}

	public void setBankUrl(String bankUrl) {
		this.bankUrl = bankUrl;
	}

	public void setBankcode(String bankcode) {
		this.bankcode = bankcode;
	}

	public void setBankname(String bankname) {
		this.bankname = bankname;
	}

	public void setBanknumber(String banknumber) {
		this.banknumber = banknumber;
	}

	public void setCardtype(String cardtype) {
		this.cardtype = cardtype;
	}

	public void setNoagree(String noagree) {
		this.noagree = noagree;
	}

	@Override
	public String toString() {
		// toString lists all eight fields in declaration order.
		return "LlBank [noagree=" + noagree + ", banknumber=" + banknumber
				+ ", bankcode=" + bankcode + ", bankname=" + bankname
				+ ", cardtype=" + cardtype + ", bankAbbre=" + bankAbbre
				+ ", bankUrl=" + bankUrl + ", backupnumber=" + backupnumber
				+ "]";
	}


}
