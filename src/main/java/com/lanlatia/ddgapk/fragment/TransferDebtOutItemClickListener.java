/*
 * Takes the tapped DebtAlready from TransferDebtOut's items at position minus one, so position 1
 * reads items.get(0), and logs its debtId at error level under TransferDebtOut.tag. It then opens
 * the detail web page with the item's title, its debtId as a string and type 4.
 */
package com.lanlatia.ddgapk.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lanlatia.ddgapk.activity.PlanDisperseDetailWebViewActivity;
import com.lanlatia.ddgapk.api.DdgLog;
import com.lanlatia.ddgapk.bean.DebtAlready;

/**
 * 已经转出的项目的列表的点击事件, 用于进入 项目的详情页(WebView)
 */
class TransferDebtOutItemClickListener implements AdapterView.OnItemClickListener {

    final TransferDebtOut host;

    TransferDebtOutItemClickListener(TransferDebtOut host) {
        this.host = host;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        final DebtAlready debtAlready = host.items.get(position - 1);
        DdgLog.error(TransferDebtOut.tag, "跳转到 webView , id = " + debtAlready.debtId);
        Intent intent = new Intent(host.getActivity(), PlanDisperseDetailWebViewActivity.class);
        intent.putExtra(PlanDisperseDetailWebViewActivity.EXTRA_PLAN_TITLE, debtAlready.title);
        // debtId is joined onto "" so the extra is stored as a String rather than a number.
        intent.putExtra(PlanDisperseDetailWebViewActivity.EXTRA_PLAN_ID, "" + debtAlready.debtId);
        intent.putExtra(PlanDisperseDetailWebViewActivity.EXTRA_TYPE, 4);
        host.startActivity(intent);
    }
}
