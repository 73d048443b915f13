/*
 * Validates the withdraw form on WithdrawAcitivity and submits it. It reads the code, amount and
 * pay password, then shows a toast for the first check that fails. When all checks pass, it queues
 * submitWithdraw with the selected bank id, or opens SetPayPwdActivity instead if
 * UserUtils.isPayed is false.
 */
package com.lanlatia.ddgapk.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.RequestManager;
import com.lanlatia.ddgapk.api.ToastUtils;
import com.lanlatia.ddgapk.api.UserUtils;

class WithdrawSubmitListener implements View.OnClickListener {

    final WithdrawAcitivity activity;

    WithdrawSubmitListener(WithdrawAcitivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // verifyCode is read before validation, so every click overwrites it, even when a
        // later check fails.
        activity.verifyCode = activity.codeInput.getText().toString();

        // The amount is sent as typed; only emptiness is checked, not its format or value.
        final String amount = activity.amountInput.getText()
                .toString();
        final String payPwd = activity.payPwdInput.getText()
                .toString();

        // Checks stop at the first failure: amount, then chosen bank text, then pay password,
        // then checkPassword, then a six-character code.
        if (TextUtils.isEmpty(amount)) {
            ToastUtils.showToast(activity, R.string.deposit_name_empty, false);
        } else if (TextUtils.isEmpty(activity.selectedBankText
                .getText().toString())) {
            ToastUtils.showToast(activity, R.string.bank_empty, false);
        } else if (TextUtils.isEmpty(payPwd)) {
            ToastUtils.showToast(activity, R.string.pay_pwd_empty, false);
        } else if (ToastUtils.checkPassword(activity, payPwd)) {
            if (TextUtils.isEmpty(activity.verifyCode)
                    || activity.verifyCode.length() != 6) {
                ToastUtils.showToast(activity,
                        activity.getString(R.string.verify_code_hint), false);
            } else {

                // With no pay password set, the form is not sent. SetPayPwdActivity is started
                // without a request code, so this screen gets no result back and submit must be
                // clicked again.
                if (UserUtils.isPayed()) {
                    RequestManager.getInstance()
                            .addToRequestQueue(activity
                                    .submitWithdraw(amount, payPwd,
                                            activity.selectedBankId));
                } else {
                    Intent intent = new Intent(activity,
                            SetPayPwdActivity.class);
                    activity.startActivity(intent);
                }

            }

        }
    }
}
