package com.lanlatia.ddgapk.activity;

import android.support.v4.view.ViewPager;

/**
 * Keeps the segment bar's selection and scroll position in step with the page.
 */
class StatementPageChangeListener implements ViewPager.OnPageChangeListener {
	final AccountStatementActivity activity;
	StatementPageChangeListener(AccountStatementActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onPageScrollStateChanged(int arg0) {}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int arg0) {
		activity.initialTab = arg0;
		activity.segmentView.selectTab(activity.initialTab);
		// With tab width 100 and view width 400, selecting tab 5 scrolls left to 500 if scrollX is
		// over 500. If scrollX is under 200, it scrolls right to 200.
		if (activity.segmentScroll.getScrollX() > activity.segmentIndex * arg0) {
			activity.segmentScroll.smoothScrollTo(activity.segmentIndex * arg0, 0);
		} else if (activity.segmentScroll.getScrollX() + activity.scrollPosition < (arg0 + 1) * activity.segmentIndex) {
			// keep the selected tab as the last of four visible tabs
			activity.segmentScroll.smoothScrollTo(((arg0 + 1) - 4) * activity.segmentIndex, 0);
		}
	}
}
