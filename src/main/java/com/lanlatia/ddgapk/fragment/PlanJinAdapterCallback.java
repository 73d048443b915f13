/*
 * Sets PlanJinFragment's selectedItem to the plan at the selected position, using the position
 * directly as the planItems index.
 */
package com.lanlatia.ddgapk.fragment;

import com.lanlatia.ddgapk.adapter.PositionListener;

class PlanJinAdapterCallback implements PositionListener {

    final PlanJinFragment host;

    PlanJinAdapterCallback(PlanJinFragment host) {
        this.host = host;
    }

    @Override
    public void onItemSelected(int position) {
        host.selectedItem = host.planItems.get(position);
    }
}
