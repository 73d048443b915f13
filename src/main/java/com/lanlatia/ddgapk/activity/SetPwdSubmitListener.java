/*
 * Handles submit on the set-password screen. It reads both password fields and the "referee"
 * intent extra, then requires checkPasswordMatch to pass and the password to be visible. If the
 * network is up, it queues an RSA public-key request whose SubmitCallback gets the password and
 * referee as they were at click time.
 */
package com.lanlatia.ddgapk.activity;

import android.view.View;

import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.RequestManager;
import com.lanlatia.ddgapk.api.ApiRequests;
import com.lanlatia.ddgapk.api.NetworkUtils;
import com.lanlatia.ddgapk.api.ToastUtils;

class SetPwdSubmitListener implements View.OnClickListener {
    final RegisterSetPwdAcitivity activity;

    SetPwdSubmitListener(RegisterSetPwdAcitivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String pwd = activity.pwdEdit.getText().toString();
        String newPwd = activity.confirmPwdEdit.getText().toString();
        // getStringExtra returns null when the intent has no "referee" extra.
        String referee = activity.getIntent().getStringExtra("referee");

        if (activity.checkPasswordMatch(pwd, newPwd)) {
            // A hidden password blocks submission with a toast, even when both entries match.
            if (!activity.passwordVisible) {      //检查用户密码输入可见性
                ToastUtils.showToast(activity, R.string.qudaovoice_register_new_password_visible, false);
            } else {
                if (NetworkUtils.isNetworkAvailable()) {
                    RequestManager.getInstance().addToRequestQueue(
                            ApiRequests.requestRsaPublicKey(activity, new SubmitCallback(this, pwd, referee)));
                } else {
                    ToastUtils.showToast(activity, R.string.qudaovoice_net_error, false);
                }
            }
        }
    }
}
