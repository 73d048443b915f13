/*
 * Opens WithdrawAcitivity's bank picker only when its bankItems list has entries. With an empty
 * list the click is ignored.
 */
package com.lanlatia.ddgapk.activity;

import android.view.View;

class BankListClickListener implements View.OnClickListener {

    final WithdrawAcitivity activity;

    BankListClickListener(WithdrawAcitivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.bankItems.isEmpty()) {
            activity.showBankPicker();
        }
    }
}
