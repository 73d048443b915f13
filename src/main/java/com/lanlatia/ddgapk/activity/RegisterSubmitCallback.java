/*
 * Connects the register screen's RSA public-key request to RegisterAcitivity.startRegister,
 * reaching the activity through the listener that created this callback.
 */
package com.lanlatia.ddgapk.activity;

import com.lanlatia.ddgapk.callback.ResponseCallbackAdapter;

/**
 * Only onResponse is overridden; it starts registration with the current field contents.
 */
class RegisterSubmitCallback extends ResponseCallbackAdapter {
    final RegisterSubmitListener registerSubmitListener;

    RegisterSubmitCallback(RegisterSubmitListener registerSubmitListener) {
        this.registerSubmitListener = registerSubmitListener;
    }

    @Override
    public void onResponse(String errorMsg) {
        // The four inputs are read when the callback fires, not at click time, so any edits made
        // while the request is pending are what get sent; errorMsg is ignored.
        registerSubmitListener.activity.startRegister(
                registerSubmitListener.activity.phoneInput.getText().toString(),
                registerSubmitListener.activity.passwordInput.getText().toString(),
                registerSubmitListener.activity.codeInput.getText().toString(),
                registerSubmitListener.activity.refereeInput.getText().toString());
    }
}
