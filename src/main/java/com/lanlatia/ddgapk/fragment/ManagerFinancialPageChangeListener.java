/*
 * Keeps ManagerFinancial's segment bar in step with swipes on its ViewPager, and ignores scroll
 * callbacks.
 */
package com.lanlatia.ddgapk.fragment;

import android.support.v4.view.ViewPager;

class ManagerFinancialPageChangeListener implements ViewPager.OnPageChangeListener {

    final ManagerFinancial host;

    ManagerFinancialPageChangeListener(ManagerFinancial host) {
        this.host = host;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // After a tab tap, ManagerFinancialTabListener has already set currentTab, so this check
        // stops the segment from being selected a second time.
        if (host.currentTab != position) {
            host.currentTab = position;
            host.segmentView.selectTab(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
