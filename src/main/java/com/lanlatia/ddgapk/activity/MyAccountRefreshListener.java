/*
 * Pull-to-refresh listener for MyAccount's scroll view. It starts an assets request when the
 * network is available; otherwise it ends the pull at once.
 */
package com.lanlatia.ddgapk.activity;

import android.widget.ScrollView;

import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.api.NetworkUtils;
import com.lanlatia.ddgapk.api.ToastUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class MyAccountRefreshListener implements PullToRefreshBase.OnRefreshListener<ScrollView> {
	private final MyAccount account;

	MyAccountRefreshListener(MyAccount account) {
		this.account = account;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
		// With no network, assets are not requested; a tip is shown and refreshScrollView.onRefreshComplete() is
		// called instead.
		if (NetworkUtils.isNetworkAvailable()) {
			// Unlike the offline branch, this one does not call onRefreshComplete, so the pull
			// indicator stays until other code ends it.
			this.account.requestAssets();
		} else {
			ToastUtils.showToastRes(this.account, R.string.connect_error_tip, false);
			this.account.refreshScrollView.onRefreshComplete();
		}
	}
}
