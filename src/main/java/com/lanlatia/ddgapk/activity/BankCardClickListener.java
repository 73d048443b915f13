/*
 * Handles a tap on one bank card row in the recharge screen. It checks the typed amount, then
 * queues a recharge order request for that card with its abbreviation, agreement number and backup
 * number. The order result goes to an LlPayCallback, which starts the payment.
 */
package com.lanlatia.ddgapk.activity;

import android.text.TextUtils;
import android.view.View;

import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.RequestManager;
import com.lanlatia.ddgapk.api.ApiRequests;
import com.lanlatia.ddgapk.api.ToastUtils;
import com.lanlatia.ddgapk.bean.LlBank;

class BankCardClickListener implements View.OnClickListener {
    final LlBank bank;
    final BankCardListCallback callback;

    BankCardClickListener(BankCardListCallback callback, LlBank bank) {
        super();
        this.callback = callback;
        this.bank = bank;
    }

    @Override
    public void onClick(View view) {
        String str = this.callback.activity.amountInput.getText().toString();
        // Empty input stops here with a toast, so no order request is sent.
        if(TextUtils.isEmpty(str)) {
            ToastUtils.show(this.callback.activity, "金额不能为空", false);
            return;
        }

        // Zero or negative amounts are rejected, but the raw string, not the parsed number, is
        // what gets passed on to the request and the pay callback.
        if(RechargeActivity.parseAmount(str) <= 0) {
            ToastUtils.show(this.callback.activity, R.string.recharge_no_zero, false);
            return;
        }

        String noAgree = this.bank.getNoagree();
        String backupnumber = this.bank.getBackupnumber();
        LlPayCallback payCallback = new LlPayCallback(this, str, noAgree);
        RequestManager.getInstance().addToRequestQueue(ApiRequests.requestRechargeOrder(this.callback.activity, this.bank.getBankAbbre(), str, noAgree, backupnumber, payCallback));
    }
}
