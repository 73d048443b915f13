/*
 * Closes the given dialog with cancel(), which, unlike dismiss(), also runs the dialog's cancel
 * listener if one is set.
 */
package com.lanlatia.ddgapk.activity;

import android.app.Dialog;
import android.view.View;

class CancelDialogClickListener implements View.OnClickListener {
    final ConfirmBidAcitivity activity;
    final Dialog dialog;

    CancelDialogClickListener(ConfirmBidAcitivity confirmBidAcitivity, Dialog dialog) {
        this.activity = confirmBidAcitivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.cancel();
    }
}
