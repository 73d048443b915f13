/*
 * Syncs the withdraw query pager with the segment bar: the tapped index is saved as the current
 * page, and the pager switches to that page.
 */
package com.lanlatia.ddgapk.activity;

import android.view.View;

import com.lanlatia.ddgapk.widget.OnSegmentSelectedListener;

class WithdrawTabSelectListener implements OnSegmentSelectedListener {
	final WithdrawQueryActivity activity;
	WithdrawTabSelectListener(WithdrawQueryActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onSegmentSelected(View v, int entryIndex) {
		activity.currentPage = entryIndex;
		activity.viewPager.setCurrentItem(activity.currentPage);
	}
}
