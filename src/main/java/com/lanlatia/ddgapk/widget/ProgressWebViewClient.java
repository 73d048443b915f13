/*
 * WebViewClient for ProgressWebView that keeps link navigation inside the same view and turns
 * network images back on when a page finishes.
 */
package com.lanlatia.ddgapk.widget;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class ProgressWebViewClient extends WebViewClient {
	final ProgressWebView webView;

	public ProgressWebViewClient(ProgressWebView aWebView) {
		webView = aWebView;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		// Load network images only after the page has finished loading
		view.getSettings().setBlockNetworkImage(false);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Loading the URL here and returning true keeps navigation in this WebView instead of
		// passing it to another app.
		view.loadUrl(url);
		return true;
	}
}
