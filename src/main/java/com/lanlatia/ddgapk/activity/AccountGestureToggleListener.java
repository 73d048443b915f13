/*
 * Click handler that asks AccountSetting to turn the gesture lock to the opposite of
 * gestureToggle's current checked state.
 */
package com.lanlatia.ddgapk.activity;

import android.view.View;

class AccountGestureToggleListener implements View.OnClickListener {
	private final AccountSetting setting;

	AccountGestureToggleListener(AccountSetting setting) {
		this.setting = setting;
	}

	@Override
	public void onClick(View v) {
		this.setting.dealOnCheckChange(!this.setting.gestureToggle.isChecked());
	}
}
