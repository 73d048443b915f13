/*
 * Plain holder of seven String fields for a balance and earnings summary, all kept as text, so any
 * numeric parsing falls to callers. toString lists every field with no defaults, so unset fields
 * print as null.
 */
package com.lanlatia.ddgapk.bean;

public class BalanceFinalcialBean {

	public String is_balance;
	public String monthlyBalanceDay;
	public String rat;
	public String tomorrow;
	public String userMoney;
	public String receiveEarngins;
	public String notReceiveEarngins;

	
	@Override
	public String toString() {
		return "BalanceFinalcialBean [is_balance=" + is_balance
				+ ", monthlyBalanceDay=" + monthlyBalanceDay + ", rat=" + rat
				+ ", tomorrow=" + tomorrow + ", userMoney=" + userMoney + ", receiveEarngins=" + receiveEarngins + ", notReceiveEarngins=" + notReceiveEarngins + "]";
	}

}
