/*
 * Opens the detail screen for a tapped plan, passing its title, its id and a type of 3. It waits
 * for a result under REQUEST_CONFIRM. The chosen plan is kept in the activity's selectedPlan
 * field, so the activity still knows which plan was opened. For example, tapping position 1
 * selects planList index 0.
 */
package com.lanlatia.ddgapk.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class PlanListItemClickListener implements AdapterView.OnItemClickListener {
    final PlanJinActivity activity;

    PlanListItemClickListener(PlanJinActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position - 1: the list has a header row
        this.activity.selectedPlan = this.activity.planList.get(position - 1);
        Intent intent = new Intent(this.activity, PlanDisperseDetailWebViewActivity.class);
        intent.putExtra("title", this.activity.selectedPlan.title);
        intent.putExtra("plan_id", this.activity.selectedPlan.planId);
        intent.putExtra("type", 3);
        this.activity.startActivityForResult(intent, PlanJinActivity.REQUEST_CONFIRM);
    }
}
