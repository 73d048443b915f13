/*
 * Syncs the segment bar with swipes. Each selected page index is stored in currentIndex and then
 * passed to selectTab, so the bar's tab index always equals the pager's page.
 */
package com.lanlatia.ddgapk.activity;

import android.support.v4.view.ViewPager;

/**
 * Keeps the segment bar's selection in step with the page.
 */
class RegularTrendPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
	final RegularTrendLogActivity activity;
	RegularTrendPageChangeListener(RegularTrendLogActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		activity.currentIndex = position;
		activity.segmentView.selectTab(activity.currentIndex);
	}
}
