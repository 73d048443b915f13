/*
 * Handles a tap on ManagerFinancial's segment bar by making the index the current tab and moving
 * the ViewPager to that page without animation.
 */
package com.lanlatia.ddgapk.fragment;

import android.view.View;

import com.lanlatia.ddgapk.widget.OnSegmentSelectedListener;

class ManagerFinancialTabListener implements OnSegmentSelectedListener {

    final ManagerFinancial host;

    ManagerFinancialTabListener(ManagerFinancial host) {
        this.host = host;
    }

    @Override
    public void onSegmentSelected(View view, int index) {
        // currentTab is set first, so the page-change listener finds it already equal and does not
        // reselect the segment.
        host.currentTab = index;
        host.viewPager.setCurrentItem(host.currentTab, false);
    }
}
