/*
 * Click handler on the home screen that starts RechargeActivity with startActivity; unlike the
 * account button, it asks for no result.
 */
package com.lanlatia.ddgapk.activity;

import android.content.Intent;
import android.view.View;

class HomeRechargeClickListener implements View.OnClickListener {
	private final HomeActivity activity;

	HomeRechargeClickListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(this.activity, RechargeActivity.class);
		this.activity.startActivity(intent);
	}
}
