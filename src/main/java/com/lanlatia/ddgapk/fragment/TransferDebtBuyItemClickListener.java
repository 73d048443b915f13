/*
 * Takes the tapped purchase from TransferDebtBuy's items at position minus one, so position 1
 * reads items.get(0). It logs the debtId at error level under TransferDebtBuy.tag, then starts
 * PlanDisperseDetailWebViewActivity with the purchase's title and debtId.
 */
package com.lanlatia.ddgapk.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lanlatia.ddgapk.activity.PlanDisperseDetailWebViewActivity;
import com.lanlatia.ddgapk.api.DdgLog;
import com.lanlatia.ddgapk.bean.DebtPurchases;

/**
 * 购买的理财列表, 每一项的点击事件, 用于进入  项目的详情页(WebView)
 */
class TransferDebtBuyItemClickListener implements AdapterView.OnItemClickListener {

    final TransferDebtBuy host;

    TransferDebtBuyItemClickListener(TransferDebtBuy host) {
        this.host = host;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        final DebtPurchases debtPurchases = host.items.get(position - 1);
        DdgLog.error(TransferDebtBuy.tag, "跳转到 webView , id = " + debtPurchases.debtId);
        Intent intent = new Intent(host.getActivity(), PlanDisperseDetailWebViewActivity.class);
        intent.putExtra(PlanDisperseDetailWebViewActivity.EXTRA_PLAN_TITLE, debtPurchases.title);
        // Concatenating onto "" makes the plan id extra a String whatever debtId's type is.
        intent.putExtra(PlanDisperseDetailWebViewActivity.EXTRA_PLAN_ID, "" + debtPurchases.debtId);
        // The TransferDebtIng and TransferDebtOut listeners also send type 4, while the plan lists
        // send 2 or 3.
        intent.putExtra(PlanDisperseDetailWebViewActivity.EXTRA_TYPE, 4);
        host.startActivity(intent);
    }
}
