/*
 * Starts password recovery: the typed phone number is checked and, if valid, FindPwdVerifyActivity
 * opens with it for a result under request code 0.
 */
package com.lanlatia.ddgapk.activity;

import android.content.Intent;
import android.view.View;

import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.api.ToastUtils;

class FindPwdNextClickListener implements View.OnClickListener {

    final FindPwdActivity activity;

    FindPwdNextClickListener(FindPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // phoneNum is stored before validation, so it holds the last typed text even when that
        // text is rejected.
        activity.phoneNum = activity.phoneInput.getText().toString();
        if (!ToastUtils.isValidPhone(activity.phoneNum)) {
            ToastUtils.show(activity, R.string.phone_error, false);
            return;
        }
        Intent intent = new Intent(activity, FindPwdVerifyActivity.class);
        intent.putExtra("phone_num", activity.phoneInput.getText().toString());
        activity.startActivityForResult(intent, 0);
    }

}
