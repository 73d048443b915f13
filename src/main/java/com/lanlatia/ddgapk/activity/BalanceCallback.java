/*
 * Receives the result of the balance request. Every outcome ends the pull-to-refresh, and only a
 * successful reply also shows the returned balance.
 */
package com.lanlatia.ddgapk.activity;

import com.android.volley.VolleyError;
import com.lanlatia.ddgapk.api.RequestListener;
import com.lanlatia.ddgapk.bean.BalanceFinalcialBean;
import com.lanlatia.ddgapk.bean.pamEntity;

class BalanceCallback implements RequestListener<BalanceFinalcialBean> {
	final BalanceFinancialActivity activity;
	BalanceCallback(BalanceFinancialActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onEntity(pamEntity message) {
		activity.finishRefresh();
	}
	
	@Override
	public void onError(VolleyError error) {
		activity.finishRefresh();
	}	

	@Override
	public void onSuccess(BalanceFinalcialBean result) {
		// The balance is shown before finishRefresh is called.
		activity.showBalance(result);
		activity.finishRefresh();
	}
}
