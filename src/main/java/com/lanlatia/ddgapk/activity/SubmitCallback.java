package com.lanlatia.ddgapk.activity;

import com.lanlatia.ddgapk.callback.ResponseCallbackAdapter;

/**
 * Callback for requesting to submit register information.
 */
class SubmitCallback extends ResponseCallbackAdapter {

    /**
     * On error, registration is started again with the stored phone and verify code plus this
     * password and referee.
     */
    final SetPwdSubmitListener owner;
    final String pwd;
    final String referee;

    SubmitCallback(SetPwdSubmitListener owner, String pwd, String referee) {
        this.owner = owner;
        this.pwd = pwd;
        this.referee = referee;
    }

    @Override
    public void onResponse(String error) {
        owner.activity.startRegister(owner.activity.phone, pwd,
                owner.activity.verifyCode, referee);
    }
}
