/*
 * Holds one action-sheet row's text, color and click listener until ActionSheetDialog.show() turns
 * it into a view.
 */
package com.lanlatia.ddgapk.widget;

public class SheetItem {
	final ActionSheetDialog owner;
	String text;
	SheetItemColor color;
	OnItemClickListener listener;

	public SheetItem(ActionSheetDialog aOwner, String aText, SheetItemColor aColor,
					 OnItemClickListener aListener) {
		owner = aOwner;
		text = aText;
		color = aColor;
		listener = aListener;
	}
}
