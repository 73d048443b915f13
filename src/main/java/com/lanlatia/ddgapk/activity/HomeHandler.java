/*
 * Handler that clears HomeActivity's static exitPending flag on every message it receives,
 * whatever its what value.
 */
package com.lanlatia.ddgapk.activity;

import android.os.Handler;
import android.os.Message;

class HomeHandler extends Handler {
	private final HomeActivity activity;

	HomeHandler(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		HomeActivity.exitPending = false;
	}
}
