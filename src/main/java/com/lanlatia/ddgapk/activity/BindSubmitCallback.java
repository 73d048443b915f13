package com.lanlatia.ddgapk.activity;

import com.lanlatia.ddgapk.callback.ResponseCallbackAdapter;

/**
 * On error, calls startRegister with phone, password, verify code and referee in that argument order.
 * The fields are read at callback time.
 */
class BindSubmitCallback extends ResponseCallbackAdapter {
    final BindSubmitListener submitListener;

    BindSubmitCallback(BindSubmitListener submitListener) {
        this.submitListener = submitListener;
    }

    @Override
    public void onResponse(String errorMsg) {
        submitListener.activity.startRegister(
                submitListener.activity.phoneEdit.getText().toString(),
                submitListener.activity.pwdEdit.getText().toString(),
                submitListener.activity.verifyCodeEdit.getText().toString(),
                submitListener.activity.refereeEdit.getText().toString());
    }
}
