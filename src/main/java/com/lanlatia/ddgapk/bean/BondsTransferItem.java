/*
 * Summary row for a debt transfer listing. It mixes text fields such as debtId, benjinLixi and
 * nper with double amount, rate and value fields and the ints debtState and remainingDays.
 */
package com.lanlatia.ddgapk.bean;

public class BondsTransferItem {

	/**
	 * debtId is a String here but an int in BondsTransferItemInfo, so values must be converted
	 * when copying between the two.
	 */
	public String debtId;
	public String title;
	public double transAmt;
	
	//应收本息
	public String benjinLixi;
	
	//实际利率
	public double actualInterestRate;
	//债权价值
	public double debtValue;
	
	
	public String planRepaymentMethod;
	public String nper;
	public String nextRepayTime;
	public int debtState;
	public int remainingDays;

	@Override
	public String toString() {
		// toString covers every field.
		return "BondsTransferItem [debtId=" + debtId + ", title=" + title
				+ ", benjinLixi=" + benjinLixi + ", actualInterestRate="
				+ actualInterestRate + ", transAmt=" + transAmt + ", debtValue="
				+ debtValue + ", nextRepayTime=" + nextRepayTime + ", remainingDays="
				+ remainingDays + ", planRepaymentMethod=" + planRepaymentMethod +
				", nper=" + nper
				+ ", debtState=" + debtState + "]";
	}
	
}
