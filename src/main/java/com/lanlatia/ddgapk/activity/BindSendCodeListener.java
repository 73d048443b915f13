/*
 * Handles clicks on the bind screen's code button. When the network is up and checkPhone passes,
 * it asks ApiRequests to send an SMS code for the entered number. It then starts the activity's
 * countdown timer and registers an SMS observer that targets the verify-code field.
 */
package com.lanlatia.ddgapk.activity;

import android.view.View;

import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.api.ApiRequests;
import com.lanlatia.ddgapk.api.AppHelper;
import com.lanlatia.ddgapk.api.NetworkUtils;
import com.lanlatia.ddgapk.api.ToastUtils;

class BindSendCodeListener implements View.OnClickListener {
    final RegisterBindAcitivity activity;

    BindSendCodeListener(RegisterBindAcitivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // When offline, this shows only a toast and never checks the phone.
        if (NetworkUtils.isNetworkAvailable()) {
            if (activity.checkPhone()) {
                ApiRequests.sendSmsCode(activity.phoneEdit.getText().toString(), "ZC");
                activity.timer.start();
                AppHelper.registerSmsObserver(activity, activity.verifyCodeEdit);
            }
        } else {
            ToastUtils.showToast(activity, R.string.qudaovoice_net_error, false);
        }
    }
}
