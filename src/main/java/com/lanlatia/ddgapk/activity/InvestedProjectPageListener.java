/*
 * Segment listener that keeps InvestedProject's currentPage and its ViewPager in step: the chosen
 * position is stored first, then the pager is moved to that stored page.
 */
package com.lanlatia.ddgapk.activity;

import android.view.View;

import com.lanlatia.ddgapk.widget.OnSegmentSelectedListener;

class InvestedProjectPageListener implements OnSegmentSelectedListener {
	private final InvestedProject project;

	InvestedProjectPageListener(InvestedProject project) {
		this.project = project;
	}

	@Override
	public void onSegmentSelected(View view, int position) {
		this.project.currentPage = position;
		this.project.viewPager.setCurrentItem(this.project.currentPage);
	}
}
