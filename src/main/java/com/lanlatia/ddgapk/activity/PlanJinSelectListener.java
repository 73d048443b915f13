/*
 * Receives the adapter's row position and stores the matching plan from planList as selectedPlan.
 * The position must be a valid index into planList, or get throws.
 */
package com.lanlatia.ddgapk.activity;

import com.lanlatia.ddgapk.adapter.PositionListener;

/**
 * Keeps the plan whose buy button was tapped, for confirmBid after a login or pay-password detour.
 */
class PlanJinSelectListener implements PositionListener {

    final PlanJinActivity activity;

    PlanJinSelectListener(PlanJinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int position) {
        activity.selectedPlan = activity.planList.get(position);
    }
}
