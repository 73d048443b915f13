/*
 * Turns a tapped statement segment into a page change: the index is stored as the current tab, and
 * the statement pager moves to it.
 */
package com.lanlatia.ddgapk.activity;

import android.view.View;

import com.lanlatia.ddgapk.widget.OnSegmentSelectedListener;

class StatementTabSelectListener implements OnSegmentSelectedListener {
	final AccountStatementActivity activity;
	StatementTabSelectListener(AccountStatementActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onSegmentSelected(View v, int entryIndex) {
		activity.initialTab = entryIndex;
		activity.viewPager.setCurrentItem(activity.initialTab);
	}
}
