/*
 * Shows AppHelper's web dialog for "condition" on top of TransferDebt each time the attached view
 * is clicked.
 */
package com.lanlatia.ddgapk.activity;

import android.view.View;

import com.lanlatia.ddgapk.api.AppHelper;

class TransferConditionClickListener implements View.OnClickListener {

    final TransferDebt activity;

    TransferConditionClickListener(TransferDebt activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppHelper.showWebDialog(activity, "condition");
    }
}
