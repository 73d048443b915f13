/*
 * Handles submit on the register screen. The phone, code and password checks run first, then the
 * agreement, then the network. Only after all of these pass is an RSA public-key request queued,
 * and its RegisterSubmitCallback starts registration.
 */
package com.lanlatia.ddgapk.activity;

import android.view.View;

import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.RequestManager;
import com.lanlatia.ddgapk.api.ApiRequests;
import com.lanlatia.ddgapk.api.NetworkUtils;
import com.lanlatia.ddgapk.api.ToastUtils;

class RegisterSubmitListener implements View.OnClickListener {
    final RegisterAcitivity activity;

    RegisterSubmitListener(RegisterAcitivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 手机号、验证码、密码: 合法性检查
        if (activity.checkPhone() && activity.checkCode() && activity.checkPassword()) {
            // An unchecked agreement ends the click with no toast from this method.
            if (activity.isAgreementChecked()) {
                if (NetworkUtils.isNetworkAvailable()) {
                    RequestManager.getInstance().addToRequestQueue(
                            ApiRequests.requestRsaPublicKey(activity, new RegisterSubmitCallback(this)));
                } else {
                    ToastUtils.showToast(activity, R.string.qudaovoice_net_error, false);
                }
            }
        }
    }
}
