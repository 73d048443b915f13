/*
 * Once the segment view has been laid out, stores the width of one visible tab as segmentIndex,
 * the step the page listener scrolls by, and then stops listening.
 */
package com.lanlatia.ddgapk.activity;

import android.view.ViewTreeObserver;

import com.lanlatia.ddgapk.api.DdgLog;

class StatementSegmentLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final AccountStatementActivity activity;
	StatementSegmentLayoutListener(AccountStatementActivity activity) {
		this.activity = activity;
	}
	@SuppressWarnings("deprecation")
	@Override
	public void onGlobalLayout() {
		activity.segmentIndex = activity.segmentView.getVisibleTabWidth();
		DdgLog.debug(AccountStatementActivity.TAG, " segmentView width = "
				+ activity.segmentView.getWidth() + " , tabWidth = " + activity.segmentIndex);
		// Removing the listener means the tab width is read only on the first layout pass and is
		// not overwritten later.
		activity.segmentView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
	}//end method
}
