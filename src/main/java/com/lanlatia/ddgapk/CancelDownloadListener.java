/*
 * Handles the cancel button of the ordinary download dialog by closing the dialog and setting the
 * flag that DownloadTask polls after each chunk.
 */
package com.lanlatia.ddgapk;

import android.content.DialogInterface;

class CancelDownloadListener implements DialogInterface.OnClickListener {
	final UpdateManager manager;

	CancelDownloadListener(UpdateManager updatemanager) {
		manager = updatemanager;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		manager.downloadCancelled = true;
	}
}
