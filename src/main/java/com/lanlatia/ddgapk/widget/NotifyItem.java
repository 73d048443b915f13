/*
 * Inflates its layout into itself and keeps the tip TextView so setTip can change the text later.
 * Only the two-argument constructor exists, so it can be created from XML layouts but not from a
 * Context alone.
 */
package com.lanlatia.ddgapk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlatia.ddgapk.R;

/**
 * One-line summary banner shown above a list.
 */
public class NotifyItem extends LinearLayout {
	private TextView tipText;

	public NotifyItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.notify_item, this, true);
		tipText = (TextView) findViewById(R.id.tv_tip);
	}

	public void setTip(String tip) {
		tipText.setText(tip);
	}
}
