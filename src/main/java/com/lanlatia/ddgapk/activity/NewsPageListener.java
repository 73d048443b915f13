/*
 * Segment listener that keeps NewsActivity's currentPage and its ViewPager in step: the chosen
 * position is stored first, then the pager is moved to that stored page.
 */
package com.lanlatia.ddgapk.activity;

import android.view.View;

import com.lanlatia.ddgapk.widget.OnSegmentSelectedListener;

class NewsPageListener implements OnSegmentSelectedListener {
	private final NewsActivity activity;

	NewsPageListener(NewsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSegmentSelected(View view, int position) {
		this.activity.currentPage = position;
		this.activity.viewPager.setCurrentItem(this.activity.currentPage);
	}
}
