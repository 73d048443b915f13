/*
 * Click handler on the home screen that starts the Calculator activity with a plain startActivity
 * call, so no result comes back.
 */
package com.lanlatia.ddgapk.activity;

import android.content.Intent;
import android.view.View;

class HomeCalculatorClickListener implements View.OnClickListener {
	private final HomeActivity activity;

	HomeCalculatorClickListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(this.activity, Calculator.class);
		this.activity.startActivity(intent);
	}
}
