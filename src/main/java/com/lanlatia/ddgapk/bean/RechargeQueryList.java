/*
 * Pairs a recharge total, kept as text, with a list of RechargeQueryItem records.
 */
package com.lanlatia.ddgapk.bean;

import java.util.List;

public class RechargeQueryList {

	// 充值总额
	public String rechargeTotal;

	// 充值流水记录
	public List<RechargeQueryItem> list;
}
