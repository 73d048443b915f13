/*
 * Once the bank card update request reports completion, marks the withdraw bank card screen
 * RESULT_OK and closes it. It reaches that activity through the submitting listener.
 */
package com.lanlatia.ddgapk.activity;

import android.app.Activity;

import com.lanlatia.ddgapk.api.TaskCallback;

class BankCardSubmitCallback implements TaskCallback {

    final BankCardSubmitListener listener;

    BankCardSubmitCallback(BankCardSubmitListener listener) {
        this.listener = listener;
    }

    @Override
    public void onComplete() {
        // 提交成功后
        listener.activity.setResult(Activity.RESULT_OK);
        listener.activity.finish();
    }
}
