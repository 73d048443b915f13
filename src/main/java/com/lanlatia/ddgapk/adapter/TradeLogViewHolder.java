/*
 * Caches the text views of one trade log row. Its owner is typed as any BaseAdapter, so no
 * particular adapter class is required.
 */
package com.lanlatia.ddgapk.adapter;

import android.widget.TextView;

class TradeLogViewHolder {
    public TextView statusView;
    public TextView timeView;
    public TextView priceView;
    public TextView weightView;

    public TextView moneyView;
    public TextView actionView;

    public TextView goodsNameView;
    public TextView rateView, lengthView, deadlineView;

    final android.widget.BaseAdapter adapter;

    TradeLogViewHolder(android.widget.BaseAdapter adapter) {
        this.adapter = adapter;
    }
}
