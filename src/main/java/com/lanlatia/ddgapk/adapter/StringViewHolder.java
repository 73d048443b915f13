/*
 * Caches the single text view of one StringListAdapter row.
 */
package com.lanlatia.ddgapk.adapter;

import android.widget.TextView;

class StringViewHolder {
	public TextView titleView;
	final StringListAdapter adapter;

	StringViewHolder(StringListAdapter adapter) {
		this.adapter = adapter;
	}
}
