/*
 * Caches the four views of one news row and the row's last Volley image request, which NewsAdapter
 * cancels before reusing the row.
 */
package com.lanlatia.ddgapk.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class NewsViewHolder {
	public TextView titleView;
	public ImageView iconView;
	public TextView timeView;
    public TextView subtitleView;
    public com.android.volley.toolbox.ImageLoader.ImageContainer imageRequest;

    final NewsAdapter adapter;

    NewsViewHolder(NewsAdapter adapter) {
        this.adapter = adapter;
    }
}
