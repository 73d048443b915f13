/*
 * Handles the cancel button of the forced download dialog by closing the dialog, flagging the
 * download to stop, and finishing the host activity.
 */
package com.lanlatia.ddgapk;

import android.content.DialogInterface;

class ExitClickListener implements DialogInterface.OnClickListener {
	final UpdateManager manager;

	ExitClickListener(UpdateManager updatemanager) {
		manager = updatemanager;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		manager.downloadCancelled = true;
		manager.activity.finish();
	}
}
