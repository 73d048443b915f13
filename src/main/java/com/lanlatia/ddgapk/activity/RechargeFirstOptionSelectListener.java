package com.lanlatia.ddgapk.activity;

import com.lanlatia.ddgapk.api.IndexCallback;

class RechargeFirstOptionSelectListener implements IndexCallback {
    final RechargeFirstActivity activity;
    final String[] items;

    RechargeFirstOptionSelectListener(RechargeFirstActivity activity, String[] items) {
        super();
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onIndexSelected(int index) {
        // items and bankIds must be index-aligned, because one index picks both the shown name and
        // bankCode.
        this.activity.bankName = this.items[index];
        this.activity.bankNameView.setText(this.activity.bankName);
        this.activity.agreed = true;
        this.activity.bankCode = this.activity.bankIds[index];
    }
}
