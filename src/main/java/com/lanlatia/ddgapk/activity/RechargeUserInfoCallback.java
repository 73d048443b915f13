/*
 * Stores freshly loaded user info on RechargeActivity and only then runs its real-name check. That
 * order means the check sees the new info and not an older value.
 */
package com.lanlatia.ddgapk.activity;

import com.lanlatia.ddgapk.api.ResultCallback;
import com.lanlatia.ddgapk.bean.UserInfo;

class RechargeUserInfoCallback implements ResultCallback<UserInfo> {
    final RechargeActivity activity;

    RechargeUserInfoCallback(RechargeActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onResult(UserInfo info) {
        this.activity.userInfo = info;
        this.activity.checkRealNameState();
    }
}
