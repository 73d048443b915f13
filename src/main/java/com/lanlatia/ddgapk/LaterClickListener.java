/*
 * Handles the update prompt's later button by only cancelling updateDialog, so no download starts.
 */
package com.lanlatia.ddgapk;

import android.view.View;

class LaterClickListener implements View.OnClickListener {
	final UpdateManager manager;

	LaterClickListener(UpdateManager updatemanager) {
		manager = updatemanager;
	}

	@Override
	public void onClick(View v) {
		manager.updateDialog.cancel();
	}
}
