/*
 * Pairs a mobile string with a money string behind plain getters and setters.
 */
package com.lanlatia.ddgapk.bean;

public class InvestmentMaster {
	
	private String mobile;
	private String money;
	public String getMobile() {
		return mobile;
	}
	public String getMoney() {
		return money;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public void setMoney(String money) {
		this.money = money;
	}
	
	@Override
	public String toString() {
		// toString labels the class "investmentMasterItem" and the mobile field "phoneNum", so log
		// text does not match the field names.
		return "investmentMasterItem [phoneNum=" + mobile + ", money="
				+ money + "]";
	}

}
