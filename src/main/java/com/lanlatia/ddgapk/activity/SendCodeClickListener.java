/*
 * Requests a registration SMS code for RegisterVerifyAcitivity's phone when a network is
 * available. It then starts the resend timer and registers an SMS observer aimed at the code
 * field.
 */
package com.lanlatia.ddgapk.activity;

import android.view.View;

import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.api.AppHelper;
import com.lanlatia.ddgapk.api.ApiRequests;
import com.lanlatia.ddgapk.api.NetworkUtils;
import com.lanlatia.ddgapk.api.ToastUtils;

class SendCodeClickListener implements View.OnClickListener {

    final RegisterVerifyAcitivity activity;

    SendCodeClickListener(RegisterVerifyAcitivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // Without a network nothing is sent and the timer is not started; only a toast appears.
        if (NetworkUtils.isNetworkAvailable()) {
            // 发送获取手机验证码
            ApiRequests.sendSmsCode(activity.phone, "ZC");
            // The timer starts whatever the request's outcome, because nothing from sendSmsCode is
            // checked.
            activity.timer.start();
            // A new observer is registered on each click that passes the network check.
            AppHelper.registerSmsObserver(activity,
                    activity.verifyCodeEdit);

        } else {
            ToastUtils.showToast(activity, R.string.network_error, false);
        }
    }
}
