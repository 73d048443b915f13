/*
 * One completed-transfer row in which every field, amounts and rates included, is kept as text.
 */
package com.lanlatia.ddgapk.bean;

public class DebtAlready {

	public String debtId;
	public String title;
	public String transAmt;
	public String actualInterestRate;
	//可用资金
	public String availableFunds;
	public String createTime;
	
}
