/*
 * Caches one withdrawal row's views. feeView stays null for rows inflated with viewType -1.
 */
package com.lanlatia.ddgapk.adapter;

import android.widget.TextView;

class WithdrawCashViewHolder {
	
	final WithdrawCashAdapter adapter;

    public TextView bankCardView;
    public TextView applyTimeView;
    public TextView moneyView;
    public TextView feeView;

    WithdrawCashViewHolder(WithdrawCashAdapter adapter) {
		this.adapter = adapter;
	}
}
