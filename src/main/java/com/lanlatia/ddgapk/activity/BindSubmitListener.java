/*
 * Handles submit on the bind screen: once every check passes and the network is up, it queues an
 * RSA public-key request on the shared RequestManager. Registration starts later, from
 * BindSubmitCallback.onResponse, which reads the form fields again at that point.
 */
package com.lanlatia.ddgapk.activity;

import android.view.View;

import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.RequestManager;
import com.lanlatia.ddgapk.api.ApiRequests;
import com.lanlatia.ddgapk.api.NetworkUtils;
import com.lanlatia.ddgapk.api.ToastUtils;

/**
 * Checks phone, verify code, password and agreement in that order. The network is checked only after
 * all of them pass.
 */
class BindSubmitListener implements View.OnClickListener {
    final RegisterBindAcitivity activity;

    BindSubmitListener(RegisterBindAcitivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // && short-circuits, so the first failing check stops the later ones from running.
        if (activity.checkPhone() && activity.checkVerifyCode()
                && activity.checkPassword() && activity.checkAgreement()) {
            if (NetworkUtils.isNetworkAvailable()) {
                RequestManager.getInstance().addToRequestQueue(
                        ApiRequests.requestRsaPublicKey(activity, new BindSubmitCallback(this)));
            } else {
                ToastUtils.showToast(activity, R.string.qudaovoice_net_error, false);
            }
        }
    }
}
