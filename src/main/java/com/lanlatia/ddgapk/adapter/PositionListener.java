/*
 * Callback interface that reports a selected item by its integer position.
 */
package com.lanlatia.ddgapk.adapter;

public interface PositionListener {
	
	public void onItemSelected(int position);
}
