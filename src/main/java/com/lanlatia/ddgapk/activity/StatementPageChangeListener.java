/*
 * Keeps the statement segment bar in step with the pager. When a page is selected, it marks that
 * tab and scrolls the bar so the tab is in view. The scroll-state and scrolled callbacks are
 * empty.
 */
package com.lanlatia.ddgapk.activity;

import android.support.v4.view.ViewPager;

class StatementPageChangeListener implements ViewPager.OnPageChangeListener {
	final AccountStatementActivity activity;
	StatementPageChangeListener(AccountStatementActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onPageScrollStateChanged(int state) {}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		activity.initialTab = position;
		activity.segmentView.selectTab(activity.initialTab);
		// segmentIndex is one tab's width. Example with tab width 100: at position 2 with scrollX
		// 250, the bar scrolls back to 200 so the tab's left edge shows. At position 5 with
		// scrollX 0 and visible width 400, 0+400 < 600, so it scrolls to (6-4)*100 = 200.
		if (activity.segmentScroll.getScrollX() > activity.segmentIndex * position) {
			activity.segmentScroll.smoothScrollTo(activity.segmentIndex * position, 0);
		} else if (activity.segmentScroll.getScrollX() + activity.scrollPosition < (position + 1) * activity.segmentIndex) {
			// keep the selected tab as the last of four visible tabs
			activity.segmentScroll.smoothScrollTo(((position + 1) - 4) * activity.segmentIndex, 0);
		}
	}
}
