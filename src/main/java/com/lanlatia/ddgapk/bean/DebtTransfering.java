/*
 * A transfer row with six string fields: id, title, amount, rate, value and next repayment time.
 */
package com.lanlatia.ddgapk.bean;

public class DebtTransfering {

	public String debtId;
	public String title;
	public String transAmt;
	public String actualInterestRate;
	public String debtValue;
	public String nextRepayTime;
	
}
