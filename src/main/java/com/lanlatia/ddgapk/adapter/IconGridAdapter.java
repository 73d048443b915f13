/*
 * Backs a grid of home menu cells, each pairing the drawable at one index of a fixed icon array
 * with the string at the same index of the menu_home_titles array resource. The cell count comes
 * from the icon array. getView reuses recycled cells through an ImageTextViewHolder stored as each
 * cell's tag.
 */
package com.lanlatia.ddgapk.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.api.DdgLog;

public class IconGridAdapter extends BaseAdapter {

	private static final String TAG = IconGridAdapter.class.getSimpleName();
	
	private LayoutInflater inflater;
	
	private String[] titles;
	
	/**
	 * Nine icons in display order; getCount returns this array's length, so the titles array needs
	 * at least as many entries or binding a later cell throws.
	 */
	private int[] iconResIds = {
			R.drawable.icon_menu_touzi,
			R.drawable.icon_menu_tixian,
			R.drawable.icon_menu_limit,
			R.drawable.icon_menu_help,
			R.drawable.icon_menu_gift,
			R.drawable.icon_menu_bankcard,
			R.drawable.icon_menu_person,
			R.drawable.icon_menu_recharge,
			R.drawable.icon_menu_more
	};
	
	
	public IconGridAdapter(Context context) {
		inflater = LayoutInflater.from(context);
		titles = context.getResources().getStringArray(R.array.menu_home_titles);
	}

	@Override
	public int getCount() {
		return iconResIds.length;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DdgLog.debug(TAG, "convertView:" + convertView + "position:" + position);
		ImageTextViewHolder holder = null;
		if (convertView == null) {
			// First use of a cell: inflate the row layout and cache its child views in a holder
			// kept as the view's tag, so a recycled cell skips the findViewById lookups.
			holder = new ImageTextViewHolder(this);
			// Inflating with a null parent drops the root layout params of list_image_text; the
			// annotation on this method silences lint's warning about that.
			convertView = inflater.inflate(R.layout.list_image_text, null);
			holder.leftIcon = (ImageView) convertView.findViewById(R.id.li_left_icon);
			holder.label = (TextView) convertView.findViewById(R.id.li_text);
			holder.rightIcon = (ImageView) convertView.findViewById(R.id.li_right_icon);
			convertView.setTag(holder);
		} else {
			holder = (ImageTextViewHolder) convertView.getTag();
		}

		// 绑定数据
		holder.leftIcon.setImageResource(iconResIds[position]);
		// Only the left icon and the label are bound; rightIcon is looked up but keeps whatever
		// the layout gives it.
		holder.label.setText(titles[position]);
		
		return convertView;
	}

}
