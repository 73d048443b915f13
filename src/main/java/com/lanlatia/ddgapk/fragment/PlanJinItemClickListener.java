/*
 * Opens PlanDisperseDetailWebViewActivity with type 3 for a tapped PlanJinFragment row. The result
 * returns to PlanJinFragment under FILTER_PENDING.
 */
package com.lanlatia.ddgapk.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lanlatia.ddgapk.activity.PlanDisperseDetailWebViewActivity;

class PlanJinItemClickListener implements AdapterView.OnItemClickListener {

    final PlanJinFragment host;

    PlanJinItemClickListener(PlanJinFragment host) {
        this.host = host;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // selectedItem is set before the activity starts, so the plan is recorded on the fragment
        // when the result comes back. The item is read at position minus one.
        host.selectedItem = host.planItems.get(position - 1);
        Intent intent = new Intent(host.context, PlanDisperseDetailWebViewActivity.class);
        intent.putExtra("title", host.selectedItem.title);
        intent.putExtra("plan_id", host.selectedItem.planId);
        intent.putExtra("type", 3);
        host.startActivityForResult(intent, PlanJinFragment.FILTER_PENDING);
    }
}
