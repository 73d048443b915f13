/*
 * Receives the 1-based position of the tapped action-sheet row.
 */
package com.lanlatia.ddgapk.widget;

public interface OnItemClickListener {
	void onItemClick(int which);
}
