/*
 * Shows a help page in a ProgressWebView. The title and url come from intent extras, and the title
 * goes to the tip bar. When the network is available, the web view is configured and the url is
 * loaded, with paramKey and a URL-encoded value appended when that extra is set. The back key
 * steps back through the web history first. onDestroy detaches and destroys the web view before
 * calling super.
 */
package com.lanlatia.ddgapk.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.api.ApiRequests;
import com.lanlatia.ddgapk.api.AppHelper;
import com.lanlatia.ddgapk.api.DdgLog;
import com.lanlatia.ddgapk.api.NetworkUtils;
import com.lanlatia.ddgapk.widget.ProgressWebView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 帮助WebView
 */
@SuppressLint({ "HandlerLeak", "SetJavaScriptEnabled", "NewApi" })
public class HelpWebViewActivity extends BaseActivity {

	private final String TAG = HelpWebViewActivity.class.getSimpleName();

	private ProgressWebView webView;

	public LinearLayout containerLayout;

	private final String servicePhone = "4000000000";// 客服热线

	@Override
	public int getLayoutId() {
		return R.layout.activity_help_webview;
	}

	@Override
	public void initViews() {
		Intent intent = getIntent();
		String title = intent.getStringExtra("title");
		String url = intent.getStringExtra("url");
		AppHelper.showTip(this, title);

		containerLayout = (LinearLayout) findViewById(R.id.id_layout_container);
		webView = (ProgressWebView) findViewById(R.id.id_webview);
		// Without a network nothing is loaded and the web view stays empty.
		if (NetworkUtils.isNetworkAvailable()) {
			AppHelper.configureWebViewBasic(webView);
			String param = getIntent().getStringExtra(ApiRequests.paramKey);
			DdgLog.debug(TAG, "url = " + url + " , param = " + param);
			if (!TextUtils.isEmpty(param)) {
				try {
					// Encoded as UTF-8, so for example "a b&c" becomes "a+b%26c".
					param = URLEncoder.encode(param, "utf-8");
				} catch (UnsupportedEncodingException e) {
					// If encoding fails, param keeps its raw value and is still appended below.
					e.printStackTrace();
				}
				DdgLog.error(TAG, url + ApiRequests.paramKey + "=" + param);
				// The parameter is joined straight onto url with no separator added, so url must
				// already end in "?" or "&".
				webView.loadUrl(url + ApiRequests.paramKey + "=" + param);
			} else {
				webView.loadUrl(url);
			}
		}
	}

	@Override
	public void initData() {
	}

	@Override
	protected void onDestroy() {
		// Listeners are detached and the view is removed from its container before destroy, and
		// all of this runs before super.onDestroy.
		webView.setVisibility(View.GONE);
		webView.setWebChromeClient(null);
		webView.setWebViewClient(null);
		webView.removeAllViews();
		containerLayout.removeView(webView);
		webView.destroy();

		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back steps back through the page history while possible, and only then falls through to
		// the default handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
