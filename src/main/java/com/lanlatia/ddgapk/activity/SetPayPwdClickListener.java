/*
 * Reads the pay password and its confirmation. For a logged-in user whose two entries pass
 * checkPwdMatch, it queues the request built by buildSetPwdRequest.
 */
package com.lanlatia.ddgapk.activity;

import android.view.View;

import com.lanlatia.ddgapk.RequestManager;
import com.lanlatia.ddgapk.api.UserUtils;

/**
 * 点击设置交易密码
 */
class SetPayPwdClickListener implements View.OnClickListener {

    final SetPayPwdActivity activity;

    SetPayPwdClickListener(SetPayPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // When no user is logged in, the click is ignored with no toast.
        if (UserUtils.isLogined()) {
            String payPwd = activity.payPwdEdit.getText().toString();
            String payPwdConfirm = activity.confirmPwdEdit
                    .getText().toString();

            if (activity.checkPwdMatch(payPwd, payPwdConfirm)) {
                RequestManager.getInstance().addToRequestQueue(
                        activity.buildSetPwdRequest(payPwd));
            }

        }

    }
}
