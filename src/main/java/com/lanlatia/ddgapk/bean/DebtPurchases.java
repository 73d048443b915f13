/*
 * One purchased-debt row with id, buy time, title, amount, rate, value and next repayment time,
 * all stored as text.
 */
package com.lanlatia.ddgapk.bean;

public class DebtPurchases {

	public String debtId;
	public String buyTime;
	public String title;
	public String transAmt;
	public String actualInterestRate;
	public String debtValue;
	public String nextRepayTime;
	
	
}
