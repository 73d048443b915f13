/*
 * Shares the WebViewActivity page using the title and content captured when the listener was
 * built.
 */
package com.lanlatia.ddgapk.activity;

import android.view.View;

import com.lanlatia.ddgapk.api.AppHelper;

class WebViewShareClickListener implements View.OnClickListener {

    final WebViewActivity activity;
    final String title;
    final String content;

    WebViewShareClickListener(WebViewActivity activity, String title, String content) {
        this.activity = activity;
        this.title = title;
        this.content = content;
    }

    @Override
    public void onClick(View v) {

        // null fills the second share argument and an empty string the fourth.
        AppHelper.shareContent(activity, null, title, "", content);//分享文章页面

    }

}
