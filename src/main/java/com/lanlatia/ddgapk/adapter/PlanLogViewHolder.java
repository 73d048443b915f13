/*
 * Caches a plan row's views. progressBar is set only for type 1 rows and expectedView only for the
 * others, so one of the two stays null.
 */
package com.lanlatia.ddgapk.adapter;

import android.widget.ProgressBar;
import android.widget.TextView;

class PlanLogViewHolder {
	
	final PlanLogAdapter adapter;

    public TextView titleView;
    public TextView dateView;
    public TextView moneyView;
    public TextView expectedView;
    public ProgressBar progressBar;

    PlanLogViewHolder(PlanLogAdapter adapter) {
		this.adapter = adapter;
	}
}
