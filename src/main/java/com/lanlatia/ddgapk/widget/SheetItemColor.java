/*
 * Text colors for action-sheet rows, each kept as a hex string for Color.parseColor.
 */
package com.lanlatia.ddgapk.widget;

public enum SheetItemColor {
	Blue("#037BFF"), Red("#FD4A2E");

	private String hex;

	SheetItemColor(String hex) {
		this.hex = hex;
	}

	public String getHex() {
		return hex;
	}
}
