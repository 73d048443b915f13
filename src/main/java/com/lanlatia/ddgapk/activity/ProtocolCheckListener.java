package com.lanlatia.ddgapk.activity;

import android.view.View;

import com.lanlatia.ddgapk.R;

/**
 * Toggles the agreement checkbox; detail.agreementChecked and the icon always flip together, and
 * submitting needs agreementChecked true.
 */
class ProtocolCheckListener implements View.OnClickListener {

    final DebtTransferDetail detail;

    ProtocolCheckListener(DebtTransferDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onClick(View v) {
        if (detail.agreementChecked) {
            detail.agreementCheckIcon.setImageResource(R.drawable.clear_unchecked);
            detail.agreementChecked = false;
        } else {
            detail.agreementCheckIcon.setImageResource(R.drawable.clear_checked);
            detail.agreementChecked = true;
        }
    }

}
