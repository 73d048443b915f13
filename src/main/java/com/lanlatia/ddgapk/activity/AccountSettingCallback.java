/*
 * Treats the non-empty string result as a password. An empty result fails at once. A result that
 * passes checkPassword leads to an RSA public key request, whose SuccessCallback receives both
 * this callback and the result. Each failure path shows a toast and calls showModifyGestureLock
 * with the activity's isModifyGesturePwd flag and false.
 */
package com.lanlatia.ddgapk.activity;

import android.text.TextUtils;

import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.RequestManager;
import com.lanlatia.ddgapk.api.ApiRequests;
import com.lanlatia.ddgapk.api.NetworkUtils;
import com.lanlatia.ddgapk.api.StringCallback;
import com.lanlatia.ddgapk.api.ToastUtils;

class AccountSettingCallback implements StringCallback {

    final AccountSetting activity;

    AccountSettingCallback(AccountSetting activity) {
        this.activity = activity;
    }

    @Override
    public void onStringResult(final String result) {
        if (TextUtils.isEmpty(result)) {
            ToastUtils.showToast(activity, R.string.modify_fail, false);
            activity.showModifyGestureLock(activity.isModifyGesturePwd, false);
            return;
        }


        // When checkPassword returns false, this method does nothing more, and the gesture lock
        // state is left as it is.
        if (ToastUtils.checkPassword(activity, result)) {
            if (NetworkUtils.isNetworkAvailable()) {
                RequestManager.getInstance()
                        .addToRequestQueue(ApiRequests.requestRsaPublicKey(
                                activity,
                                new SuccessCallback(this, result)));
            } else {
                activity.showModifyGestureLock(activity.isModifyGesturePwd,
                        false);
                ToastUtils.showToast(activity, R.string.network_error, false);
            }
        }
    }
}
