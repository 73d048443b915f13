/*
 * Opens PlanDisperseDetailWebViewActivity for a tapped InvestProjectFragment row and sends the
 * plan log item's title, plan id and type 2. The item is read at position minus one.
 */
package com.lanlatia.ddgapk.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lanlatia.ddgapk.activity.PlanDisperseDetailWebViewActivity;
import com.lanlatia.ddgapk.bean.UserPlanLogItem;

class InvestProjectItemClickListener implements AdapterView.OnItemClickListener {

    final InvestProjectFragment host;

    InvestProjectItemClickListener(InvestProjectFragment host) {
        this.host = host;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        UserPlanLogItem logItem = host.items.get(position - 1);
        Intent intent = new Intent(host.context, PlanDisperseDetailWebViewActivity.class);
        intent.putExtra("title", logItem.getTitle());
        intent.putExtra("plan_id", logItem.getPlanId());
        // PlanDisperseItemClickListener also sends type 2, PlanJinItemClickListener sends 3, and
        // the debt-transfer listeners send 4.
        intent.putExtra("type", 2);
        host.startActivity(intent);
    }
}
