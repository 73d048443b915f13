/*
 * Opens PlanDisperseDetailWebViewActivity for a tapped PlanDisperse row, sending the plan's title,
 * planId and type 2. The activity is started from the parent ManagerFinancial with
 * REQUEST_INVEST_MARK, so the result goes to ManagerFinancial.
 */
package com.lanlatia.ddgapk.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lanlatia.ddgapk.activity.PlanDisperseDetailWebViewActivity;
import com.lanlatia.ddgapk.bean.PlanDisperseListItem;

class PlanDisperseItemClickListener implements AdapterView.OnItemClickListener {

    final PlanDisperse host;

    PlanDisperseItemClickListener(PlanDisperse host) {
        this.host = host;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item is read at position minus one, so position 1 reads planList.get(0).
        PlanDisperseListItem item = host.planList.get(position - 1);
        // The cast needs PlanDisperse to sit inside a ManagerFinancial. Any other parent throws
        // ClassCastException, and with no parent the call below fails on null.
        ManagerFinancial financial = (ManagerFinancial) host.getParentFragment();
        Intent intent = new Intent(host.context, PlanDisperseDetailWebViewActivity.class);
        intent.putExtra("title", item.title);
        intent.putExtra("plan_id", item.planId);
        intent.putExtra("type", 2);
        financial.startActivityForResult(intent, ManagerFinancial.REQUEST_INVEST_MARK);
    }
}
