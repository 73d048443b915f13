/*
 * Adds a 5-pixel horizontal ProgressBar as a child at the top left, and installs its own chrome
 * and view clients, both given this view. WebView places children by AbsoluteLayout params, so the
 * bar's position is its x and y, which onScrollChanged moves to the current scroll offset.
 */
package com.lanlatia.ddgapk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

import com.lanlatia.ddgapk.R;

/**
 * WebView with a thin loading bar across its top, driven by ProgressChromeClient.
 */
public class ProgressWebView extends WebView {
	ProgressBar progressBar;

	public ProgressWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
		progressBar.setLayoutParams(new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.MATCH_PARENT, 5, 0, 0));
		progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.progressbar_color));
		addView(progressBar);
		// Setting another WebChromeClient later replaces this one, and with it the progress
		// updates to the bar.
		setWebChromeClient(new ProgressChromeClient(this));
		setWebViewClient(new ProgressWebViewClient(this));
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		// Keeps the bar pinned to the top while the page scrolls.
		AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) progressBar.getLayoutParams();
		lp.x = l;
		lp.y = t;
		progressBar.setLayoutParams(lp);
		super.onScrollChanged(l, t, oldl, oldt);
	}
}
