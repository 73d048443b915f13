/*
 * Confirm-button handler for the password dialog built in AppHelper.showInputDialogWithCancel; it
 * holds the field, context, callback and dialog it needs.
 */
package com.lanlatia.ddgapk.api;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.lanlatia.ddgapk.R;

final class PasswordConfirmClickListener implements View.OnClickListener {
    final EditText edit;
    final Context context;
    final StringCallback callback;
    final Dialog dialog;

    PasswordConfirmClickListener(EditText edit, Context context, StringCallback callback, Dialog dialog) {
        this.edit = edit;
        this.context = context;
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The text is read at click time. An empty field shows a toast and keeps the dialog open,
        // a value that fails ToastUtils.verifyPayPwd also keeps it open, and only a passing value
        // reaches callback before the dismiss.
        String payPwd = edit.getText().toString();
        if (TextUtils.isEmpty(payPwd)) {
            ToastUtils.showToast(context, R.string.error_login_pwd_empty, false);
            return;
        }
        if (ToastUtils.verifyPayPwd(context, payPwd)) {
            callback.onStringResult(payPwd);
            dialog.dismiss();
        }
    }
}
