/*
 * Pairs an amount and a time, both as unparsed strings, with no behavior.
 */
package com.lanlatia.ddgapk.bean;

public class BalanceFinancialDetailItem {
	public String money;
	public String time;	
}
