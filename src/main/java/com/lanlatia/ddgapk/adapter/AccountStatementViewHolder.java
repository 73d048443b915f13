/*
 * Caches the three TextViews of one statement row, so a recycled row is refilled without repeating
 * the findViewById calls.
 */
package com.lanlatia.ddgapk.adapter;

import android.widget.TextView;

class AccountStatementViewHolder {
	
	final AccountStatementAdapter adapter;

    public TextView timeView;
    public TextView moneyView;
    public TextView contentView;

    AccountStatementViewHolder(AccountStatementAdapter adapter) {
		this.adapter = adapter;
	}
}
