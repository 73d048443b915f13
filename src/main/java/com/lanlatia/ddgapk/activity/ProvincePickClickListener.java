/*
 * Sends a click on the province field of WithdrawBankCardActivity to its showProvincePicker
 * method, once a province list has been loaded.
 */
package com.lanlatia.ddgapk.activity;

import android.view.View;

class ProvincePickClickListener implements View.OnClickListener {

    final WithdrawBankCardActivity activity;

    ProvincePickClickListener(WithdrawBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored until ProvinceListRequest has set provinces.
        if (activity.provinces != null) {
            activity.showProvincePicker();
        }
    }
}
