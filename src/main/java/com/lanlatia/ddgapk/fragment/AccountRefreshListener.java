/*
 * Pull-to-refresh listener for a ScrollView that hands the refresh to
 * AccountFragment.requestUserAssets when NetworkUtils reports a connection; on that path, ending
 * the refresh is left to the fragment.
 */
package com.lanlatia.ddgapk.fragment;

import android.widget.ScrollView;

import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.api.NetworkUtils;
import com.lanlatia.ddgapk.api.ToastUtils;

class AccountRefreshListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener<ScrollView> {
	/**
	 * Kept so onRefresh can reach the fragment's request method, its activity and its
	 * refreshLayout.
	 */
	final AccountFragment fragment;

	AccountRefreshListener(AccountFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ScrollView> refreshView) {
		// Without a network no request is made. A toast is shown and refreshLayout.onRefreshComplete() is called
		// instead.
		if (NetworkUtils.isNetworkAvailable())
			fragment.requestUserAssets();
		else {
			ToastUtils.showToast(fragment.getActivity(), R.string.network_not_connected, false);
			fragment.refreshLayout.onRefreshComplete();
		}
	}
}
