/*
 * Follows the transfer screen's pager: each page selection updates currentIndex and then selects
 * that index on the segment bar.
 */
package com.lanlatia.ddgapk.activity;

import android.support.v4.view.ViewPager;

/**
 * Keeps the segment bar's selection in step with the page.
 */
class TransferPageListener extends ViewPager.SimpleOnPageChangeListener {
	final TransferDebt activity;
	TransferPageListener(TransferDebt activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		activity.currentIndex = position;
		activity.segmentView.selectTab(activity.currentIndex);
	}
}
