/*
 * Click handler that marks the guide as done and then goes on to the home screen, in that order.
 */
package com.lanlatia.ddgapk.activity;

import android.view.View;

class GuideClickListener implements View.OnClickListener {
	private final GuideActivity activity;

	GuideClickListener(GuideActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.markFirstInDone();
		this.activity.goToHome();
	}
}
