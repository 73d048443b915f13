/*
 * Click handler for the More screen that cancels the AlertDialog it was built with.
 */
package com.lanlatia.ddgapk.fragment;

import android.app.AlertDialog;
import android.view.View;

class MoreCancelClickListener implements View.OnClickListener {

    final AlertDialog dialog;
    final More more;

    MoreCancelClickListener(More more, AlertDialog dialog) {
        this.more = more;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
    }
}
