package com.lanlatia.ddgapk.activity;

import android.view.View;

class PlanDetailRetryListener implements View.OnClickListener {
    final PlanDisperseDetailWebViewActivity activity;

    PlanDetailRetryListener(PlanDisperseDetailWebViewActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * Does the same as the buy listener: repeats the login and payment check.
     */
    @Override
    public void onClick(View view) {
        this.activity.checkLoginAndPay();
    }
}
