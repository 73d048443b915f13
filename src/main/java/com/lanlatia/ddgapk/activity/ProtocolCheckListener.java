package com.lanlatia.ddgapk.activity;

import android.view.View;

import com.lanlatia.ddgapk.R;

/**
 * Toggles the agreement checkbox; detail.checked and the icon always flip together, and submitting
 * needs checked true.
 */
class ProtocolCheckListener implements View.OnClickListener {

    final DebtTransferDetail detail;

    ProtocolCheckListener(DebtTransferDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onClick(View v) {
        if (detail.checked) {
            detail.clearIcon.setImageResource(R.drawable.clear_unchecked);
            detail.checked = false;
        } else {
            detail.clearIcon.setImageResource(R.drawable.clear_checked);
            detail.checked = true;
        }
    }

}
