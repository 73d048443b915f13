/*
 * Shows a page in a ProgressWebView under a title from the intent, with a share button when
 * "need_share" is true. The page loads by GET, or by POST when an extra under ApiRequests.paramKey
 * is present, with that value URL-encoded into the body. onDestroy detaches and destroys the
 * WebView.
 */
package com.lanlatia.ddgapk.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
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

@SuppressLint({ "HandlerLeak", "SetJavaScriptEnabled", "NewApi" })
public class WebViewActivity extends BaseActivity {

	private final String TAG = WebViewActivity.class.getSimpleName();
	private ProgressWebView webView;

	// 容器
	public LinearLayout containerLayout;
	// 分享按钮
	private LinearLayout shareButton;
	private final String servicePhone = "4000000000";

	@Override
	public int getLayoutId() {
		return R.layout.load_url_activity;
	}

	@Override
	public void initViews() {
		// 获取活动的标题以及url
		Intent intent = getIntent();
		String title = intent.getStringExtra("title");
		final String url = intent.getStringExtra("url");
		final String id = intent.getStringExtra("id");
		// A missing title or url returns before the WebView is found or loaded, leaving webView
		// null.
		if (TextUtils.isEmpty(title) || TextUtils.isEmpty(url)) {
			return;
		}
		// 判断是否需要分享
		boolean needShare = intent.getBooleanExtra("need_share",false);
		if (needShare) {
			// Built from appUrl and the id extra; a missing id puts the text "null" after "id=".
			String shareUrl = ApiRequests.appUrl + "Information/infoShare?id=" + id;
			AppHelper.showTipWithIcon(this, title, R.drawable.share_icon);
			shareButton = (LinearLayout) findViewById(R.id.right_install_button_layout);
			shareButton.setOnClickListener(new WebViewShareClickListener(this,
					title, shareUrl));
		} else {
			AppHelper.showTip(this, title);
		}

		// *********webView设置*****************
		containerLayout = (LinearLayout) findViewById(R.id.container_layout);
		webView = (ProgressWebView) findViewById(R.id.web_view);

		// 有网络连接或加载本地文件时才加载页面
		if (NetworkUtils.isNetworkAvailable() || url.contains("file")) {
			// webview基础设置
			AppHelper.configureWebViewBasic(webView);
			// Reached only with a network or when url contains "file" anywhere in its text; an
			// empty or missing param means a plain GET.
			String param = getIntent().getStringExtra(ApiRequests.paramKey);
			DdgLog.debug(TAG, "url = " + url);
			DdgLog.debug(TAG, "param = " + param);
			if (TextUtils.isEmpty(param)) {
				DdgLog.debug(TAG, "webview loadUrl =" + url);
				webView.loadUrl(url);
			} else {
				DdgLog.error(TAG, "url = " + url);
				DdgLog.debug(TAG, " param = " + param);
				// Stays the raw param if encoding throws; otherwise e.g. "a b&c" becomes
				// "a+b%26c", giving the body paramKey=a+b%26c.
				String value = param;
				try {
					value = URLEncoder.encode(param, "utf-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				String message = ApiRequests.paramKey + "=" + value;
				// The body uses the default charset, but after URL encoding it holds only ASCII
				// characters.
				webView.postUrl(url, message.getBytes());
			}
		}
	}

	@Override
	public void initData() {
	}

	@Override
	protected void onDestroy() {
		// webView is null when initViews returned early, so cleanup is skipped then.
		if (webView != null) {
			webView.setVisibility(View.GONE);
			webView.setWebChromeClient(null);
			webView.setWebViewClient(null);
			webView.removeAllViews();
			if (containerLayout != null) {
				// The view leaves its container before destroy is called, and super.onDestroy runs
				// last.
				containerLayout.removeView(webView);
			}

			webView.destroy();
		}
		super.onDestroy();
	}

}
