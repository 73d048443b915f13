/*
 * Drives the view pager from the segment bar. A tapped segment's id is used directly as the page
 * index, so segment ids have to run from 0 in page order.
 */
package com.lanlatia.ddgapk.activity;

import android.view.View;

import com.lanlatia.ddgapk.widget.OnSegmentSelectedListener;

class RegularTrendTabSelectListener implements OnSegmentSelectedListener {

    final RegularTrendLogActivity activity;

    RegularTrendTabSelectListener(RegularTrendLogActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onSegmentSelected(View view, int segmentId) {
        // currentIndex is stored before paging, so it matches the page the view pager shows.
        activity.currentIndex = segmentId;
        activity.viewPager.setCurrentItem(activity.currentIndex);

    }
}
