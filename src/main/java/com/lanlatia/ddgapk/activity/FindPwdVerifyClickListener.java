/*
 * Checks the verification code and the new password, then starts the reset chain. First comes an
 * RSA public key request, whose VerifyCodeCallback then queues the actual reset with the same code
 * and password.
 */
package com.lanlatia.ddgapk.activity;

import android.text.TextUtils;
import android.view.View;

import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.RequestManager;
import com.lanlatia.ddgapk.api.ApiRequests;
import com.lanlatia.ddgapk.api.NetworkUtils;
import com.lanlatia.ddgapk.api.ToastUtils;

class FindPwdVerifyClickListener implements View.OnClickListener {

    final FindPwdVerifyActivity activity;

    FindPwdVerifyClickListener(FindPwdVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final String code = activity.codeInput.getText().toString();
        final String pwd = activity.passwordInput.getText().toString();
        // The code must be exactly six characters long; its characters are not checked further.
        if ((TextUtils.isEmpty(code) || code.length() != 6)) {
            ToastUtils.show(activity, activity.getString(R.string.verification_code_error), false);
            return;
        }
        if (!ToastUtils.checkPassword(activity, pwd)) {
            return;
        }
        if (NetworkUtils.isNetworkAvailable()) {
            // The key request goes first, and the reset request is queued only from this
            // callback's response, so the two always reach the queue in that order.
            RequestManager.getInstance().addToRequestQueue(ApiRequests.requestRsaPublicKey(activity, new VerifyCodeCallback(this, code, pwd)));
        } else {
            ToastUtils.show(activity, R.string.net_error, false);
        }
    }
}
