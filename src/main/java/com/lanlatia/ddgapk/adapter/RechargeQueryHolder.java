package com.lanlatia.ddgapk.adapter;

import android.widget.TextView;

/**
 * Caches one recharge row's bank name, amount, time and status text views, tied to its owning
 * adapter.
 */
class RechargeQueryHolder {

	final RechargeQueryAdapter owner;

	public TextView bankNameView;		// 银行名称
	
	public TextView moneyView;		// 充值金额
	
	public TextView timeView;		  // 充值时间
	
	public TextView statusView;		// 充值状态

	RechargeQueryHolder(RechargeQueryAdapter owner) {
		this.owner = owner;
	}
}
