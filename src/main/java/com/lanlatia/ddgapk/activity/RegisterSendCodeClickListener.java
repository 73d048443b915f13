/*
 * Handles the send-code button on the register screen. When the device is online and the phone
 * number passes the activity's check, it asks the server for an SMS code. It then starts the
 * resend countdown and registers an SMS observer that targets codeInput.
 */
package com.lanlatia.ddgapk.activity;

import android.view.View;

import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.api.ApiRequests;
import com.lanlatia.ddgapk.api.AppHelper;
import com.lanlatia.ddgapk.api.NetworkUtils;
import com.lanlatia.ddgapk.api.ToastUtils;

class RegisterSendCodeClickListener implements View.OnClickListener {
    final RegisterAcitivity activity;

    RegisterSendCodeClickListener(RegisterAcitivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Without a network connection, only a toast is shown and no code is requested.
        if(NetworkUtils.isNetworkAvailable()) {
            // If checkPhone returns false, this listener does nothing more and shows no message of
            // its own.
            if(this.activity.checkPhone()) {
                // "ZC" is passed through as given, along with the entered phone number.
                ApiRequests.sendSmsCode(this.activity.phoneInput.getText().toString(), "ZC");
                // The countdown starts right after the request is queued, whatever its outcome,
                // and an SMS observer is tied to codeInput.
                this.activity.countDownTimer.start();
                AppHelper.registerSmsObserver(this.activity, this.activity.codeInput);
            }
        } else {
            ToastUtils.show(this.activity, R.string.net_unuseable, false);
        }
    }
}
