/*
 * Forwards each checked-state change of a switch widget to its AccountSetting, passing only the
 * new state and ignoring which view fired it.
 */
package com.lanlatia.ddgapk.activity;

import android.view.View;

import com.lanlatia.ddgapk.widget.OnCheckedChangeListener;

class AccountSettingSwitchListener implements OnCheckedChangeListener {
    final AccountSetting setting;

    AccountSettingSwitchListener(AccountSetting accountSetting) {
        this.setting = accountSetting;
    }

    @Override
    public void onCheckedChanged(View view, boolean isChecked) {
        setting.dealOnCheckChange(isChecked);
    }
}
