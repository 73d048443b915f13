package com.lanlatia.ddgapk.activity;

import android.support.v4.view.ViewPager;

/**
 * Keeps the segment bar's selection in step with the page.
 */
class WithdrawPageChangeListener implements ViewPager.OnPageChangeListener {
	final WithdrawQueryActivity activity;
	WithdrawPageChangeListener(WithdrawQueryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int arg0) {
		activity.currentPage = arg0;
		activity.segmentView.selectTab(activity.currentPage);
	}
}
