/*
 * Handles the update prompt's download button: it closes the prompt, and then showDownloadDialog
 * opens the progress dialog and starts the background download.
 */
package com.lanlatia.ddgapk;

import android.view.View;

class ShowDownloadDialogListener implements View.OnClickListener {
	final UpdateManager manager;

	ShowDownloadDialogListener(UpdateManager updatemanager) {
		manager = updatemanager;
	}

	@Override
	public void onClick(View v) {
		manager.updateDialog.dismiss();
		manager.showDownloadDialog();
	}
}
