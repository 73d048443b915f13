/*
 * Turns off network image blocking on the plan detail WebView each time a page finishes loading.
 * Images are then fetched after the page content.
 */
package com.lanlatia.ddgapk.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lanlatia.ddgapk.api.DdgLog;

class PlanDetailWebViewClient extends WebViewClient {
    final PlanDisperseDetailWebViewActivity activity;

    PlanDetailWebViewClient(PlanDisperseDetailWebViewActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        DdgLog.debug(this.activity.TAG, "------------imge block fasle----------");
        this.activity.webView.getSettings().setBlockNetworkImage(false);
    }
}
