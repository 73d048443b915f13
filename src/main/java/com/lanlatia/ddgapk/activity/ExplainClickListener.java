/*
 * A click on the explanation control shows the "explain" web dialog over DebtTransferDetail
 * through AppHelper.showWebDialog.
 */
package com.lanlatia.ddgapk.activity;

import android.view.View;

import com.lanlatia.ddgapk.api.AppHelper;

class ExplainClickListener implements View.OnClickListener {

    final DebtTransferDetail detail;

    ExplainClickListener(DebtTransferDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onClick(View v) {
        AppHelper.showWebDialog(detail, "explain");
    }

}
