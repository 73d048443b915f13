/*
 * After user info is refreshed, a purchase continues only if a real name is now stored. An empty
 * name sends the user to real-name entry; otherwise buyBonds runs for activity.itemInfo with the
 * saved pay password.
 */
package com.lanlatia.ddgapk.activity;

import android.text.TextUtils;

import com.lanlatia.ddgapk.bean.UserInfo;
import com.lanlatia.ddgapk.api.DdgLog;
import com.lanlatia.ddgapk.api.ResultCallback;
import com.lanlatia.ddgapk.api.UserUtils;

class ConfirmRealNameCallback implements ResultCallback<UserInfo> {

    final ConfirmBondsTranActivity activity;
    final String payPwd;

    ConfirmRealNameCallback(ConfirmBondsTranActivity activity, String payPwd) {
        this.activity = activity;
        this.payPwd = payPwd;
    }

    @Override
    public void onResult(UserInfo bean) {
        DdgLog.error("ConfirmBondsTranActivity", "realName 为空 , 获取userInfo 后 ， bean.getIsPay() = " + bean.getIsPay() + " , bean.getRealName() = " + bean.getRealName());
        // The check reads the stored UserUtils user info; bean is only logged.
        if (TextUtils.isEmpty(UserUtils.getUserInfo().getRealName())) {
            activity.navigateToRealName();
        } else {
            activity.buyBonds(activity.itemInfo, payPwd);
        }
    }

}
