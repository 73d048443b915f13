/*
 * When the agreement link on the DebtTransferDetail screen is clicked, this opens WebViewActivity
 * on the transfer agreement page, passing it a fixed title, a URL built from ApiRequests.appUrl,
 * and the ApiRequests info parameter.
 */
package com.lanlatia.ddgapk.activity;

import android.content.Intent;
import android.view.View;

import com.lanlatia.ddgapk.api.ApiRequests;
import com.lanlatia.ddgapk.api.DdgLog;

class AgreementClickListener implements View.OnClickListener {

    final DebtTransferDetail detail;

    AgreementClickListener(DebtTransferDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onClick(View v) {
        DdgLog.debug(DebtTransferDetail.TAG, "userAgreement on click");
        String url = ApiRequests.appUrl + "Debt/protocol";
        Intent intent = new Intent(detail, WebViewActivity.class);
        intent.putExtra("title", "示例宝债权转让协议");
        intent.putExtra("url", url);
        // The info parameter goes under ApiRequests.paramKey, the same key the request code uses
        // for its payload field.
        intent.putExtra(ApiRequests.paramKey, ApiRequests.getInfoParam());

        detail.startActivity(intent);

    }

}
