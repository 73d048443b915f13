/*
 * Second step of the reset chain that FindPwdVerifyClickListener starts. When the public key
 * request answers, this queues the password reset for the activity's phoneNum with the code and
 * password it holds, and it ignores the response argument.
 */
package com.lanlatia.ddgapk.activity;

import com.lanlatia.ddgapk.RequestManager;
import com.lanlatia.ddgapk.callback.ResponseCallbackAdapter;
import com.lanlatia.ddgapk.api.ApiRequests;

class VerifyCodeCallback extends ResponseCallbackAdapter {

    final FindPwdVerifyClickListener listener;
    final String code;
    final String pwd;

    VerifyCodeCallback(FindPwdVerifyClickListener listener, String code, String pwd) {
        this.listener = listener;
        this.code = code;
        this.pwd = pwd;
    }

    @Override
    public void onResponse(String error) {
        RequestManager.getInstance().addToRequestQueue(ApiRequests.requestResetPwd(listener.activity.phoneNum, code, pwd, listener.activity));
    }

}
