/*
 * Interface for objects that receive forwarded touch events through dispatchTouch.
 */
package com.lanlatia.ddgapk.activity;

import android.view.MotionEvent;

public interface TouchEventHandler {
	void dispatchTouch(MotionEvent ev);
}
