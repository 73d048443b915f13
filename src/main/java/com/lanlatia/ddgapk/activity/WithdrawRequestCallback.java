/*
 * Connects the bank list request to WithdrawAcitivity. onResponse hands its string to
 * parseBankList, and onComplete adds a showEmptyState call to the adapter's own completion
 * handling.
 */
package com.lanlatia.ddgapk.activity;

import com.lanlatia.ddgapk.bean.pamEntity;
import com.lanlatia.ddgapk.callback.ResponseCallbackAdapter;

class WithdrawRequestCallback extends ResponseCallbackAdapter {

    final WithdrawAcitivity activity;

    WithdrawRequestCallback(WithdrawAcitivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String error) {
        activity.parseBankList(error);
    }

    @Override
    public void onComplete(pamEntity result) {
        // Base completion runs before showEmptyState. Errors go to parseBankList unchanged.
        super.onComplete(result);
        activity.showEmptyState();
    }
}
