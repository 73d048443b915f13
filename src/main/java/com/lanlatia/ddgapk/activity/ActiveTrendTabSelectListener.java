/*
 * Keeps the trend log pager in step with the segment bar: the tapped segment index is stored as
 * the current tab, and the pager moves to that page.
 */
package com.lanlatia.ddgapk.activity;

import android.view.View;

import com.lanlatia.ddgapk.widget.OnSegmentSelectedListener;

class ActiveTrendTabSelectListener implements OnSegmentSelectedListener {
	final ActiveTrendLogActivity activity;
	ActiveTrendTabSelectListener(ActiveTrendLogActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onSegmentSelected(View v, int entryIndex) {
		activity.initialTab = entryIndex;
		activity.viewPager.setCurrentItem(activity.initialTab);
	}
}
