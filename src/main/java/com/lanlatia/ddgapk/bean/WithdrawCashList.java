/*
 * Pairs a cumulative withdrawal total with a public list of WithdrawCashItem records.
 */
package com.lanlatia.ddgapk.bean;

import java.util.List;

public class WithdrawCashList {
	public double withdrawTotal; // 累计提现
	public List<WithdrawCashItem> list;
}
