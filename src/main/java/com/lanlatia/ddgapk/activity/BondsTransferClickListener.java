package com.lanlatia.ddgapk.activity;

import android.view.View;

/**
 * Reaches the activity through the callback and calls submitTransfer on every click.
 */
class BondsTransferClickListener implements View.OnClickListener {
    final BondsInfoCallback callback;

    BondsTransferClickListener(BondsInfoCallback bondsDetailRequestCallback) {
        this.callback = bondsDetailRequestCallback;
    }

    @Override
    public void onClick(View view) {
        callback.activity.submitTransfer();
    }
}
