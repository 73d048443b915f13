/*
 * Closes the RegisterBindAcitivity whenever onResponse is called, whatever errorMsg holds, and
 * ignores the pamEntity passed to the other two methods.
 */
package com.lanlatia.ddgapk.activity;

import com.lanlatia.ddgapk.bean.pamEntity;
import com.lanlatia.ddgapk.callback.ResponseCallback;

/**
 * Only onResponse acts, by finishing the activity; success and completion do nothing.
 */
class RegisterBindCallback implements ResponseCallback {
    final RegisterBindAcitivity activity;
    RegisterBindCallback(RegisterBindAcitivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(pamEntity response) {

    }

    @Override
    public void onResponse(String errorMsg) {
        activity.finish();
    }

    @Override
    public void onComplete(pamEntity response) {

    }
}
