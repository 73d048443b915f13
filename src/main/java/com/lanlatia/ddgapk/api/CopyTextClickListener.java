/*
 * Click handler for the custom share-panel entry built in AppHelper.shareContent: it puts url on
 * the system clipboard as plain text and shows the share_link_copy toast.
 */
package com.lanlatia.ddgapk.api;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.lanlatia.ddgapk.R;

final class CopyTextClickListener implements View.OnClickListener {
    final Context context;
    final String url;

    CopyTextClickListener(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        ClipboardManager cmb = (ClipboardManager) context
                .getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(url);
        ToastUtils.showToast(context, R.string.share_link_copy, false);
    }
}
