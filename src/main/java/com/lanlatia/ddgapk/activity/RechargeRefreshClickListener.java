package com.lanlatia.ddgapk.activity;

import android.view.View;

class RechargeRefreshClickListener implements View.OnClickListener {
    final RechargeActivity activity;

    RechargeRefreshClickListener(RechargeActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * Retries by running the recharge flow again from startRecharge.
     */
    @Override
    public void onClick(View view) {
        this.activity.startRecharge();
    }
}
