/*
 * Receives DownloadTask's messages on the Looper of the thread that created UpdateManager, so the
 * progress bar and dialogs are changed only on that thread.
 */
package com.lanlatia.ddgapk;

import android.os.Handler;
import android.os.Message;

class UpdateHandler extends Handler {
	final UpdateManager manager;

	UpdateHandler(UpdateManager updatemanager) {
		manager = updatemanager;
	}

	// 1: download progress changed, 2: download finished
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			manager.progressBar.setProgress(manager.progress);
			break;
		case 2:
			manager.progressDialog.dismiss();
			// The install starts only after the progress dialog has been dismissed.
			manager.installApk();
			break;
		default:
			break;
		}
	}
}
