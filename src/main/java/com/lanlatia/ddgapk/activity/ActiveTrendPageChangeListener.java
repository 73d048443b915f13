/*
 * Mirrors swipes in the activity's ViewPager onto its segment bar, recording the selected page in
 * initialTab first and then selecting that same index in the bar.
 */
package com.lanlatia.ddgapk.activity;

import android.support.v4.view.ViewPager;

/**
 * Keeps the segment bar's selection in step with the page.
 */
class ActiveTrendPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
	final ActiveTrendLogActivity activity;
	ActiveTrendPageChangeListener(ActiveTrendLogActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		activity.initialTab = position;
		activity.segmentView.selectTab(activity.initialTab);
	}
}
