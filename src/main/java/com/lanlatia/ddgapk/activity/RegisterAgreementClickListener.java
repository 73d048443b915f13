/*
 * Opens the user service agreement, bundled in app assets as xieyi.html, in a WebViewActivity when
 * the bound view on the register screen is tapped. The register screen stays open underneath it.
 */
package com.lanlatia.ddgapk.activity;

import android.content.Intent;
import android.view.View;

import com.lanlatia.ddgapk.api.DdgLog;

class RegisterAgreementClickListener implements View.OnClickListener {
    final RegisterAcitivity activity;

    RegisterAgreementClickListener(RegisterAcitivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        DdgLog.debug(RegisterAcitivity.TAG, "userAgreement on click");
        Intent i = new Intent(this.activity, WebViewActivity.class);
        i.putExtra("title", "袋袋金用户服务协议");
        i.putExtra("url", "file:///android_asset/xieyi.html");
        this.activity.startActivity(i);
    }
}
