/*
 * Caches a debt row's TextViews so DebtAdapter looks each one up once per inflated row. Fields
 * absent from a row's layout stay null, so binding code may only use the views of its own row
 * type.
 */
package com.lanlatia.ddgapk.adapter;

import android.widget.TextView;

/**
 * Holds a debt row's views for DebtAdapter; stored as each row's tag. Each row type fills only the
 * views its layout has.
 */
class DebtViewHolder {
	public TextView titleView;
	public TextView amountView;
	public TextView rateView;
	public TextView valueView;
	public TextView repayTimeView;
	public TextView periodView;
	public TextView actionView;
	public TextView availableView;
	public TextView buyTimeView;
	public TextView createTimeView;
	public TextView transAmtView;

    final DebtAdapter<?> adapter;

    DebtViewHolder(DebtAdapter<?> adapter) {
        this.adapter = adapter;
    }
}
