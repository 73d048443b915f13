/*
 * Moves TransferDebt's ViewPager to the page for the selected segment. Segment ids are used
 * directly as page indexes, so segment 1 shows page 1.
 */
package com.lanlatia.ddgapk.activity;

import android.view.View;

import com.lanlatia.ddgapk.widget.OnSegmentSelectedListener;

class DebtPageSelectListener implements OnSegmentSelectedListener {

    final TransferDebt activity;

    DebtPageSelectListener(TransferDebt activity) {
        this.activity = activity;
    }

    @Override
    public void onSegmentSelected(View view, int segmentId) {
        activity.currentIndex = segmentId;
        activity.viewPager.setCurrentItem(activity.currentIndex);


    }
}
