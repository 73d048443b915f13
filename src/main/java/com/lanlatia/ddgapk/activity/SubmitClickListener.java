/*
 * On a submit click this validates the debt transfer form, then queues the request that
 * detail.requestTransfer builds from detail.amount, the transferable id and the pay password.
 */
package com.lanlatia.ddgapk.activity;

import android.text.TextUtils;
import android.view.View;

import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.RequestManager;
import com.lanlatia.ddgapk.api.ToastUtils;

class SubmitClickListener implements View.OnClickListener {

    final DebtTransferDetail detail;

    SubmitClickListener(DebtTransferDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onClick(View v) {
        if (TextUtils.isEmpty(detail.amountInput.getText().toString())) {
            ToastUtils.show(detail, R.string.none_amount, false);
            return;
        }
        // AmountTextWatcher sets amount to -1 for unparsable text, and this check rejects it.
        if (detail.amount < 0.0) {
            ToastUtils.show(detail, R.string.amount_error, false);
            return;
        }

        final String pwd = detail.passwordInput.getText().toString();
        if (TextUtils.isEmpty(pwd)) {
            ToastUtils.show(detail, R.string.input_pay_passw, false);
            return;
        } else if (!ToastUtils.checkPassword(detail, pwd)) {
            return;
        }
        // The agreement is checked last, so input errors are reported before the unread-agreement
        // hint.
        if (!detail.agreementChecked) {
            ToastUtils.show(detail, R.string.un_read_protocol, false);
            return;
        }

        // 发送转让请求
        RequestManager.getInstance().addToRequestQueue(detail.requestTransfer(detail.amount, detail.debtTransferable.id, pwd));

    }

}
