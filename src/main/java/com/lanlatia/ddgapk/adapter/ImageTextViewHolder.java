/*
 * Holds a label and left and right icons for one row, together with the IconGridAdapter that
 * created it.
 */
package com.lanlatia.ddgapk.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ImageTextViewHolder {
	
	final IconGridAdapter adapter;

    public TextView label; //显示文字
    public ImageView leftIcon;
    public ImageView rightIcon;

    ImageTextViewHolder(IconGridAdapter adapter) {
		this.adapter = adapter;
	}
}
