/*
 * Runs after user info loads on the plan detail screen and picks the next step by whether a pay
 * password is set. The decision reads UserUtils.isPayed, not the passed info.
 */
package com.lanlatia.ddgapk.activity;

import android.content.Intent;

import com.lanlatia.ddgapk.api.DdgLog;
import com.lanlatia.ddgapk.api.ResultCallback;
import com.lanlatia.ddgapk.api.UserUtils;
import com.lanlatia.ddgapk.bean.UserInfo;

class RealNameInfoCallback implements ResultCallback<UserInfo> {
    final PlanDisperseDetailWebViewActivity activity;

    RealNameInfoCallback(PlanDisperseDetailWebViewActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onResult(UserInfo info) {
        DdgLog.debug(this.activity.TAG, "获取userInfo 成功");
        if(UserUtils.isPayed()) {
            DdgLog.debug(this.activity.TAG, "获取userInfo成功 , 已设置支付密码");
            this.activity.jumpToConfirm();
            return;
        }

        DdgLog.debug(this.activity.TAG, "获取userInfo成功 , 未设置支付密码");
        // Without a pay password, the set-password screen opens for a result, and the detail
        // activity gets that outcome in onActivityResult under REQUEST_SET_PAY_PWD.
        Intent intent = new Intent(this.activity, SetPayPwdActivity.class);
        this.activity.startActivityForResult(intent, PlanDisperseDetailWebViewActivity.REQUEST_SET_PAY_PWD);
    }
}
