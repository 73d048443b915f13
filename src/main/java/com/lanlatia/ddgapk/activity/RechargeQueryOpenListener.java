/*
 * Opens RechargeActivity from the recharge query screen when the bound view is tapped. The query
 * screen is not finished, so back returns to it.
 */
package com.lanlatia.ddgapk.activity;

import android.content.Intent;
import android.view.View;

class RechargeQueryOpenListener implements View.OnClickListener {
    final RechargeQuery activity;

    RechargeQueryOpenListener(RechargeQuery activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, RechargeActivity.class);
        this.activity.startActivity(intent);
    }
}
