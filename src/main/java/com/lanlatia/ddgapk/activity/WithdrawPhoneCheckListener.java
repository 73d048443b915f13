/*
 * Sends a withdrawal SMS code to the user's bound mobile number. It first checks, in order, that a
 * network is available, that a number is stored and that the number passes isMobileNumber. On
 * success it starts codeTimer and registers an SMS observer for codeInput; each failed check shows
 * its own toast instead.
 */
package com.lanlatia.ddgapk.activity;

import android.text.TextUtils;
import android.view.View;

import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.api.ApiRequests;
import com.lanlatia.ddgapk.api.AppHelper;
import com.lanlatia.ddgapk.api.NetworkUtils;
import com.lanlatia.ddgapk.api.ToastUtils;
import com.lanlatia.ddgapk.api.UserUtils;

/**
 * 手机号二次校验
 */
class WithdrawPhoneCheckListener implements View.OnClickListener {

    final WithdrawAcitivity activity;

    WithdrawPhoneCheckListener(WithdrawAcitivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (NetworkUtils.isNetworkAvailable()) {
            final String phone = UserUtils.getMobile();
            if (!TextUtils.isEmpty(phone)) {
                if (ToastUtils.isMobileNumber(phone)) {
                    // 发送获取手机验证码
                    ApiRequests
                            .sendSmsCode(phone, "TIXIAN");
                    // The timer starts without waiting for the SMS request, since nothing returned
                    // by sendSmsCode is checked here.
                    activity.codeTimer.start();
                    AppHelper.registerSmsObserver(activity,
                            activity.codeInput);
                } else {
                    ToastUtils.showToast(activity, "您绑定的手机号码格式不正确", false);
                }
            } else {
                ToastUtils.showToast(activity, "您还未绑定手机号码", false);
            }
        } else {
            ToastUtils.showToast(activity, R.string.network_error, false);
        }
    }
}
