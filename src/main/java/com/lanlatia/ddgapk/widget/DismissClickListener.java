/*
 * Dismisses the owning sheet's dialog when the cancel row is tapped; build() attaches it.
 */
package com.lanlatia.ddgapk.widget;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
	final ActionSheetDialog sheet;

	DismissClickListener(ActionSheetDialog aSheet) {
		sheet = aSheet;
	}

	@Override
	public void onClick(View view) {
		sheet.dialog.dismiss();
	}
}
