package com.lanlatia.ddgapk.activity;

import com.lanlatia.ddgapk.callback.ResponseCallbackAdapter;

/**
 * Callback for requesting to submit register information.
 */
class SubmitCallback extends ResponseCallbackAdapter {

    /**
     * On error, registration is started again with the stored phone and verify code plus this key
     * and password.
     */
    final SetPwdSubmitListener owner;
    final String key;
    final String pwd;

    SubmitCallback(SetPwdSubmitListener owner, String key, String pwd) {
        this.owner = owner;
        this.key = key;
        this.pwd = pwd;
    }

    @Override
    public void onResponse(String error) {
        owner.activity.startRegister(owner.activity.phone, key,
                owner.activity.verifyCode, pwd);
    }
}
