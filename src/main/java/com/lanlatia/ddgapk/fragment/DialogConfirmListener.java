/*
 * Confirm button of the service phone dialog: it closes the dialog, then opens the dialer with
 * More's service number filled in. ACTION_DIAL only fills in the number, and the user still places
 * the call.
 */
package com.lanlatia.ddgapk.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * 拨打客服电话
 */
class DialogConfirmListener implements View.OnClickListener {

    final AlertDialog dialog;
    final More more;

    DialogConfirmListener(More more, AlertDialog dialog) {
        this.more = more;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        more.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + more.servicePhone)));
    }
}
