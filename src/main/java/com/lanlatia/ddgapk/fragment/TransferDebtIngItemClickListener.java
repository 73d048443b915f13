/*
 * Opens PlanDisperseDetailWebViewActivity for a tapped TransferDebtIng row. The row's
 * DebtTransfering is read at position minus one, so position 1 reads items.get(0), and its debtId
 * is logged at error level under TransferDebtIng.tag. The intent carries the title, the debtId as
 * a string and type 4.
 */
package com.lanlatia.ddgapk.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lanlatia.ddgapk.activity.PlanDisperseDetailWebViewActivity;
import com.lanlatia.ddgapk.api.DdgLog;
import com.lanlatia.ddgapk.bean.DebtTransfering;

class TransferDebtIngItemClickListener implements AdapterView.OnItemClickListener {

    final TransferDebtIng host;

    TransferDebtIngItemClickListener(TransferDebtIng host) {
        this.host = host;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        final DebtTransfering debtTransfering = host.items.get(position - 1);
        DdgLog.error(TransferDebtIng.tag, "跳转到 webView , id = " + debtTransfering.debtId);
        Intent intent = new Intent(host.getActivity(), PlanDisperseDetailWebViewActivity.class);
        intent.putExtra(PlanDisperseDetailWebViewActivity.EXTRA_PLAN_TITLE, debtTransfering.title);
        // The "" prefix turns debtId into a String, so the plan id extra is a String here as in
        // the other debt listeners.
        intent.putExtra(PlanDisperseDetailWebViewActivity.EXTRA_PLAN_ID, "" + debtTransfering.debtId);
        intent.putExtra(PlanDisperseDetailWebViewActivity.EXTRA_TYPE, 4);
        host.startActivity(intent);
    }
}
