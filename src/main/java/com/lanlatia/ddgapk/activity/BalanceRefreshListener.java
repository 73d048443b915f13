/*
 * Starts a balance reload on pull-to-refresh when the network is available. Otherwise it shows a
 * network error toast and closes the pull indicator itself.
 */
package com.lanlatia.ddgapk.activity;

import android.widget.ScrollView;

import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.api.NetworkUtils;
import com.lanlatia.ddgapk.api.ToastUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class BalanceRefreshListener implements PullToRefreshBase.OnRefreshListener<ScrollView> {
	final BalanceFinancialActivity activity;
	BalanceRefreshListener(BalanceFinancialActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
		if (NetworkUtils.isNetworkAvailable()) {
			activity.loadBalance();
		} else {
			ToastUtils.show(activity, R.string.network_error, false);
			// No request is sent on this branch, so no callback will run finishRefresh; completing
			// the refresh here keeps the indicator from staying open.
			activity.refreshScrollView.onRefreshComplete();
		}
	}
}
