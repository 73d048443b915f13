/*
 * Submits the bond transfer by reaching the activity through the BondsInfoCallback that attached
 * this listener when the status was 1.
 */
package com.lanlatia.ddgapk.activity;

import android.view.View;

class BondsTransferClickListener implements View.OnClickListener {
    final BondsInfoCallback callback;

    BondsTransferClickListener(BondsInfoCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        callback.activity.submitTransfer();
    }
}
