/*
 * Receives loaded user info for the AccountSetting screen and shows the starred real name. When
 * the real name is null or empty, the existing text is left as it is.
 */
package com.lanlatia.ddgapk.activity;

import android.text.TextUtils;

import com.lanlatia.ddgapk.api.ResultCallback;
import com.lanlatia.ddgapk.bean.UserInfo;

class AccountRealNameCallback implements ResultCallback<UserInfo> {
    final AccountSetting activity;

    AccountRealNameCallback(AccountSetting activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onResult(UserInfo info) {
        if(!TextUtils.isEmpty(info.getRealName())) {
            this.activity.realNameText.setText(info.getRealNameWithStar());
        }
    }
}
