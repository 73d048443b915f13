/*
 * Click handler for the modify-gesture-password row: it sets AccountSetting's isModifyGesturePwd
 * to true, logs the flag, and only then asks AccountSetting to show its password dialog.
 */
package com.lanlatia.ddgapk.activity;

import android.view.View;

import com.lanlatia.ddgapk.api.DdgLog;

class AccountModifyGestureListener implements View.OnClickListener {
	private final AccountSetting setting;

	AccountModifyGestureListener(AccountSetting setting) {
		this.setting = setting;
	}

	@Override
	public void onClick(View v) {
		this.setting.isModifyGesturePwd = true;
		DdgLog.error(AccountSetting.TAG, "rl_gesturelock_setting_modify onclick , isModifyGesturePwd = " + this.setting.isModifyGesturePwd);
		this.setting.showPwdDialog();
	}
}
