/*
 * Opens the user service agreement from the bind screen. It logs the click under
 * RegisterBindAcitivity's tag and starts WebViewActivity with the same title and bundled asset
 * page that the set-password screen uses.
 */
package com.lanlatia.ddgapk.activity;

import android.content.Intent;
import android.view.View;

import com.lanlatia.ddgapk.api.DdgLog;

class UserAgreementListener implements View.OnClickListener {
    final RegisterBindAcitivity activity;

    UserAgreementListener(RegisterBindAcitivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DdgLog.debug(RegisterBindAcitivity.TAG, "userAgreement on click");
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("title", "示例钱包用户服务协议");
        intent.putExtra("url", "file:///android_asset/xieyi.html");
        activity.startActivity(intent);
    }
}
