/*
 * Runs after the balance setup request succeeds. It marks the cached user as balance-enabled,
 * shows a success toast, and replaces the settings screen with the balance screen.
 */
package com.lanlatia.ddgapk.activity;

import android.content.Intent;

import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.api.DdgLog;
import com.lanlatia.ddgapk.api.ToastUtils;
import com.lanlatia.ddgapk.api.UserUtils;
import com.lanlatia.ddgapk.callback.ResponseCallbackAdapter;

class BalanceSetupSuccessCallback extends ResponseCallbackAdapter {
	final BalanceFinancialSettinglActivity activity;
	BalanceSetupSuccessCallback(BalanceFinancialSettinglActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResponse(String result) {
		// Updates the cached user info in place, so later reads of it see the balance flag set to
		// "1".
		UserUtils.getUserInfo().setIs_balance("1");
		DdgLog.info("BalanceFinancialSettinglActivity", "go to BalanceFinancialActivity");
		ToastUtils.show(activity.getApplicationContext(), R.string.success_balance, true);
		Intent intent = new Intent(activity, BalanceFinancialActivity.class);
		intent.putExtra("title", activity.getString(R.string.balance_financial));
		activity.startActivity(intent);
		// Finishing the settings activity means Back does not return to the completed setup
		// screen.
		activity.finish();
	}
}
