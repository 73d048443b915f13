/*
 * One debt that can be offered for transfer. Most values are strings, but earnings and oddCorpus
 * are doubles, and the class is Serializable so instances can be passed whole.
 */
package com.lanlatia.ddgapk.bean;

import java.io.Serializable;

public class DebtTransferable implements Serializable {

	public String id;
	public String title;
	
	public String benjinLixi;
	public String holdingDays;
	//实际利率
	public String actualInterestRate;
	//债权价值
	public String debtValue;
	
	
	public String nextRepayTime;
	public String nper;
	/**
	 * earnings and oddCorpus are numeric while the neighboring amounts are text, so arithmetic
	 * across them needs parsing.
	 */
	public double earnings;
	
	//可用资金
	public String availableFunds;
	public String transAmt;
	public double oddCorpus;

	@Override
	public String toString() {
		// toString omits holdingDays, earnings, availableFunds, transAmt and oddCorpus.
		return "DebtTransferable [id=" + id + ", title=" + title
				+ ", benjinLixi=" + benjinLixi + ", actualInterestRate="
				+ actualInterestRate + ", debtValue=" + debtValue
				+ ", nextRepayTime=" + nextRepayTime + ", nper=" + nper + "]";
	}
	
}
