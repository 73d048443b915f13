package com.lanlatia.ddgapk.activity;

import android.view.View;

import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.api.ApiRequests;
import com.lanlatia.ddgapk.api.AppHelper;
import com.lanlatia.ddgapk.api.NetworkUtils;
import com.lanlatia.ddgapk.api.ToastUtils;

class ResendCodeClickListener implements View.OnClickListener {

    final FindPwdVerifyActivity activity;

    ResendCodeClickListener(FindPwdVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Without network nothing is sent and the countdown stays idle; with it, the countdown and
        // SMS observer start right after sendSmsCode returns.
        if (NetworkUtils.isNetworkAvailable()) {
            ApiRequests.sendSmsCode(activity.phoneNum, "CHANGEPWD");
            activity.countDownTimer.start();
            AppHelper.registerSmsObserver(activity, activity.codeInput);
        } else {
            ToastUtils.show(activity, R.string.net_error, false);
        }
    }
}
