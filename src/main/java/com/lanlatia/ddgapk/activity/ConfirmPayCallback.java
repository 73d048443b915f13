/*
 * Picks the next step once user info has been fetched for a purchase. A user without a pay
 * password set is sent to set one, a user without a real name goes to real-name entry, and
 * otherwise buyBonds starts for activity.itemInfo with the given pay password.
 */
package com.lanlatia.ddgapk.activity;

import android.text.TextUtils;

import com.lanlatia.ddgapk.bean.UserInfo;
import com.lanlatia.ddgapk.api.DdgLog;
import com.lanlatia.ddgapk.api.ResultCallback;
import com.lanlatia.ddgapk.api.UserUtils;

class ConfirmPayCallback implements ResultCallback<UserInfo> {

    final ConfirmBondsTranActivity activity;

    final String payPwd;

    ConfirmPayCallback(ConfirmBondsTranActivity activity, String payPwd) {
        this.activity = activity;
        this.payPwd = payPwd;
    }

    @Override
    public void onResult(UserInfo bean) {
        DdgLog.error("ConfirmBondsTranActivity", "支付密码为空 , 获取userInfo 后 ， bean.getIsPay() = " + bean.getIsPay() + " , bean.getRealName() = " + bean.getRealName());

        if (bean.getIsPay() == UserInfo.PAYED) {
            // The real name is read from the stored UserUtils.getUserInfo(), not from bean; bean
            // only decides the pay password branch.
            if (TextUtils.isEmpty(UserUtils.getUserInfo().getRealName())) {
                activity.navigateToRealName();
            } else {
                activity.buyBonds(activity.itemInfo, payPwd);
            }
        } else {
            activity.navigateToSetPayPwd();
        }
    }
}
