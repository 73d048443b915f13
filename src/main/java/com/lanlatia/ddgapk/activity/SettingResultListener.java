/*
 * Passes a string callback result unchanged to openWalletWithSign on the balance settings
 * activity, with no checks.
 */
package com.lanlatia.ddgapk.activity;

import com.lanlatia.ddgapk.api.StringCallback;

class SettingResultListener implements StringCallback {
	final BalanceFinancialSettinglActivity activity;
	SettingResultListener(BalanceFinancialSettinglActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onStringResult(String result) {
		this.activity.openWalletWithSign(result);
	}
}
