package com.lanlatia.ddgapk.fragment;

import android.support.v4.view.ViewPager;

class ManagerFinancialPageChangeListener implements ViewPager.OnPageChangeListener {

    final ManagerFinancial host;

    ManagerFinancialPageChangeListener(ManagerFinancial host) {
        this.host = host;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public void onPageSelected(int i) {
        // Skips a page already recorded by the tab listener, so a tab tap does not loop back into
        // segmentView.
        if (host.currentTab != i) {
            host.currentTab = i;
            host.segmentView.selectTab(i);
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }
}
