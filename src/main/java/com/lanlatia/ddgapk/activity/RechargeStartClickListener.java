/*
 * Forwards a click on the recharge button to RechargeActivity.startRecharge, so every check and
 * request for the recharge stays in the activity.
 */
package com.lanlatia.ddgapk.activity;

import android.view.View;

class RechargeStartClickListener implements View.OnClickListener {
    final RechargeActivity activity;

    RechargeStartClickListener(RechargeActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * Runs the recharge flow from startRecharge.
     */
    @Override
    public void onClick(View view) {
        this.activity.startRecharge();
    }
}
