/*
 * Opens the recharge screen from the bank manager screen on any tap, with no network check and no
 * result requested.
 */
package com.lanlatia.ddgapk.activity;

import android.content.Intent;
import android.view.View;

class RechargeClickListener implements View.OnClickListener {
	final BankManagerAcitivity activity;
	RechargeClickListener(BankManagerAcitivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, RechargeActivity.class);
		activity.startActivity(intent);
	}
}
