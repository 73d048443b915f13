/*
 * Mirrors page-load progress onto the ProgressWebView's progressBar. At 100 the bar is hidden;
 * below 100 it is shown if it was hidden, then set to the new value.
 */
package com.lanlatia.ddgapk.widget;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class ProgressChromeClient extends WebChromeClient {
	final ProgressWebView webView;

	public ProgressChromeClient(ProgressWebView aWebView) {
		webView = aWebView;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		// Hiding at 100 and showing again on the next lower value makes the bar return for each
		// new page load.
		if (newProgress == 100) {
			webView.progressBar.setVisibility(View.GONE);
		} else {
			if (webView.progressBar.getVisibility() == View.GONE)
				webView.progressBar.setVisibility(View.VISIBLE);
			webView.progressBar.setProgress(newProgress);
		}
		super.onProgressChanged(view, newProgress);
	}
}
