/*
 * Handles clicks on the plan detail screen's buy button by forwarding them to the activity's
 * checkLoginAndPay, so the whole flow stays in the activity.
 */
package com.lanlatia.ddgapk.activity;

import android.view.View;

class PlanDetailBuyListener implements View.OnClickListener {
    final PlanDisperseDetailWebViewActivity activity;

    PlanDetailBuyListener(PlanDisperseDetailWebViewActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * Re-runs the login check and payment flow for this plan.
     */
    @Override
    public void onClick(View view) {
        this.activity.checkLoginAndPay();
    }
}
