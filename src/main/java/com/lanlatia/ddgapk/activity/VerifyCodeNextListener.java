/*
 * Moves registration from code entry to password setting. It passes the phone, the typed code and
 * any referee extra to RegisterSetPwdAcitivity, or shows the code hint when the code fails the
 * check.
 */
package com.lanlatia.ddgapk.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.api.ToastUtils;

/**
 * 验证码校验
 */
class VerifyCodeNextListener implements View.OnClickListener {

    final RegisterVerifyAcitivity activity;

    VerifyCodeNextListener(RegisterVerifyAcitivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final Intent intent = new Intent(activity,
                RegisterSetPwdAcitivity.class);
        intent.putExtra("phone_num", activity.phone);
        String code = activity.verifyCodeEdit.getText().toString();
        // Only emptiness and length are checked, so "12345" is rejected while any six characters,
        // digits or not, are accepted.
        if (!TextUtils.isEmpty(code) && code.length() == 6) {
            intent.putExtra("verify_code", code);
            intent.putExtra("referee", activity.getIntent()
                    .getStringExtra("referee"));
            activity.startActivityForResult(intent, 0);
        } else {
            ToastUtils.showToast(activity,
                    activity.getString(R.string.verify_code_hint), false);

        }

    }
}
