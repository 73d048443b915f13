/*
 * Opens the bundled recharge help page from app assets in a WebViewActivity titled 充值. The
 * recharge screen is not finished, so back returns to it.
 */
package com.lanlatia.ddgapk.activity;

import android.content.Intent;
import android.view.View;

class RechargeChargeClickListener implements View.OnClickListener {
    final RechargeActivity activity;

    RechargeChargeClickListener(RechargeActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, WebViewActivity.class);
        intent.putExtra("title", "充值");
        intent.putExtra("url", "file:///android_asset/chongzhi.html");
        this.activity.startActivity(intent);
    }
}
