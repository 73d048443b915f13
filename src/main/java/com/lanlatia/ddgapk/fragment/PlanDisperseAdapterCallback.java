/*
 * Adapter callback for PlanDisperse that passes the planId and title of the plan at the given
 * position to ManagerFinancial.setPlanInfo.
 */
package com.lanlatia.ddgapk.fragment;

import com.lanlatia.ddgapk.adapter.OnItemClickCallback;
import com.lanlatia.ddgapk.bean.PlanDisperseListItem;

class PlanDisperseAdapterCallback implements OnItemClickCallback {

    final PlanDisperse disperse;
    final ManagerFinancial financial;

    PlanDisperseAdapterCallback(PlanDisperse disperse, ManagerFinancial financial) {
        this.disperse = disperse;
        this.financial = financial;
    }

    @Override
    public void onItemClick(int position) {
        // position is used as the planList index directly, with no minus one, unlike the list
        // click listeners.
        PlanDisperseListItem item = disperse.planList.get(position);
        financial.setPlanInfo(item.planId, item.title);
    }
}
