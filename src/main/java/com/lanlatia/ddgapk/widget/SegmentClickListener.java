/*
 * Click handler for SegmentView tabs that moves the selected state to the tapped tab and reports
 * that tab's index.
 */
package com.lanlatia.ddgapk.widget;

import android.view.View;
import android.widget.TextView;

class SegmentClickListener implements View.OnClickListener {
	final SegmentView segmentView;

	SegmentClickListener(SegmentView aSegmentView)
	{
		segmentView = aSegmentView;
	}

	@Override
	public void onClick(View view) {
		// Tapping the already-selected tab does nothing, so the listener fires only on a change.
		// selectedTab must be non-null, because it is deselected first.
		if(segmentView.selectedTab != view) {
			segmentView.selectedTab.setSelected(false);
			view.setSelected(true);
			segmentView.selectedTab = (TextView) view;
			if (segmentView.listener != null)
				segmentView.listener.onSegmentSelected(view, segmentView.indexOfChild(view));
		}
	}
}
