/*
 * On each page change, records the new index in NewsActivity.currentPage and then selects the
 * matching tab, so the pager and segment bar never disagree.
 */
package com.lanlatia.ddgapk.activity;

import android.support.v4.view.ViewPager;

/**
 * Keeps the segment bar's selection in step with the page.
 */
class NewsPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
	final NewsActivity activity;
	NewsPageChangeListener(NewsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		activity.currentPage = position;
		activity.segmentView.selectTab(activity.currentPage);
	}
}
