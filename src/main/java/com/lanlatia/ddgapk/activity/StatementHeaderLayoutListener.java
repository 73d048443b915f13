/*
 * Records the width of the horizontal scroll view after layout. The page listener uses it as the
 * visible width when deciding whether the segment bar must scroll.
 */
package com.lanlatia.ddgapk.activity;

import android.view.ViewTreeObserver;

import com.lanlatia.ddgapk.api.DdgLog;

class StatementHeaderLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final AccountStatementActivity activity;
	StatementHeaderLayoutListener(AccountStatementActivity activity) {
		this.activity = activity;
	}
	@SuppressWarnings("deprecation")
	@Override
	public void onGlobalLayout() {//根据hs的实际宽度，计算每一次滚动距离
		activity.scrollPosition = activity.segmentScroll.getWidth();
		DdgLog.debug(AccountStatementActivity.TAG, " hs width = " + activity.segmentScroll.getWidth());
		// The listener removes itself after the first call, so the width is measured once; the
		// deprecated removal method is why the warning is suppressed.
		activity.segmentScroll.getViewTreeObserver().removeGlobalOnLayoutListener(this);
	}
}
