/*
 * Handles cancellation of the account setting dialog by showing the gesture lock view again, with
 * its current modify flag and false as the second argument.
 */
package com.lanlatia.ddgapk.activity;

import android.content.DialogInterface;

class AccountSettingCancelListener implements DialogInterface.OnCancelListener {
	final AccountSetting setting;
	AccountSettingCancelListener(AccountSetting setting) {
		this.setting = setting;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		setting.showModifyGestureLock(setting.isModifyGesturePwd, false);
	}
}
