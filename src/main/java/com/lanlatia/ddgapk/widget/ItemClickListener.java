/*
 * Click handler for one action-sheet row: it reports the row's 1-based position to the caller's
 * listener, then dismisses the sheet.
 */
package com.lanlatia.ddgapk.widget;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
	final ActionSheetDialog sheet;
	final OnItemClickListener listener;
	final int position;

	ItemClickListener(ActionSheetDialog aSheet, OnItemClickListener aListener, int aPosition)
	{
		sheet = aSheet;
		listener = aListener;
		position = aPosition;
	}

	@Override
	public void onClick(View view) {
		// The caller's callback runs before the dismissal; a null listener given to addItem fails
		// here.
		listener.onItemClick(position);
		sheet.dialog.dismiss();
	}
}
