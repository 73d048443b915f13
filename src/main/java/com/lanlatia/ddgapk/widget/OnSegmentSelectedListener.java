/*
 * Called by SegmentClickListener when a different tab becomes selected, with its child index.
 */
package com.lanlatia.ddgapk.widget;

import android.view.View;

public interface OnSegmentSelectedListener {
	void onSegmentSelected(View view, int index);
}
