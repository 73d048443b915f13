/*
 * Opens an agreement page for one trade record in WebViewActivity when tapped. The URL is
 * ApiRequests.appUrl plus a fixed path and the query string that the owning TradeLogHuoAdapter
 * builds for the captured item. The page title comes from a string resource.
 */
package com.lanlatia.ddgapk.adapter;

import android.content.Intent;
import android.view.View;

import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.activity.WebViewActivity;
import com.lanlatia.ddgapk.api.ApiRequests;
import com.lanlatia.ddgapk.bean.TradeLogHuoItem;

class RentAgreementClickListener implements View.OnClickListener {
    final TradeLogHuoAdapter adapter;
    final TradeLogHuoItem item;

    RentAgreementClickListener(TradeLogHuoAdapter adapter, TradeLogHuoItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        String url = ApiRequests.appUrl + "gold/rentXieyi?" + adapter.buildSignedQuery(item);

        intent.setClass(adapter.context, WebViewActivity.class);

        intent.putExtra("title", adapter.context.getString(R.string.ddg_title_my_gold_withdraw_rent_agreement));
        intent.putExtra("url", url);

        adapter.context.startActivity(intent);
    }
}
