/*
 * Callback that ToggleButtonView fires after a drag changes its checked state.
 */
package com.lanlatia.ddgapk.widget;

import android.view.View;

public interface OnCheckedChangeListener {
	public abstract void onCheckedChanged(View v, boolean newState);
}
