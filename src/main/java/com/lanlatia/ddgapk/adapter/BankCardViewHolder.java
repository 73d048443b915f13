/*
 * Holds the three views of one bank card row, filled by BankCardAdapter.getView, plus the adapter
 * that made it.
 */
package com.lanlatia.ddgapk.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class BankCardViewHolder {
	public TextView nameView;
	public ImageView iconView;
	public TextView numberView;

    final BankCardAdapter adapter;

    BankCardViewHolder(BankCardAdapter adapter) {
        this.adapter = adapter;
    }
}
