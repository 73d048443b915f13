/*
 * Shows a list of plain strings, one per row, in the single TextView of a reused table-row layout.
 * Rows are recycled through the StringViewHolder kept in each view's tag, and setItems reloads the
 * list and tells the list view to redraw.
 */
package com.lanlatia.ddgapk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.api.AppHelper;
import com.lanlatia.ddgapk.api.DdgLog;

import java.util.ArrayList;
import java.util.List;

public class StringListAdapter extends BaseAdapter {

	LayoutInflater inflater;
	List<String> items = new ArrayList<String>();
	Context context;

	private static final String TAG = StringListAdapter.class.getSimpleName();

	public StringListAdapter(Context context, List<String> list) {
		inflater = LayoutInflater.from(context);
		this.context = context;
		AppHelper.replaceAll(items, list);
	}

	public void setItems(List<String> list) {
		AppHelper.replaceAll(items, list);
		// notifyDataSetChanged makes the attached list query getCount and getView again for the
		// new contents.
		notifyDataSetChanged();
	}

    @Override
	public int getCount() {
		return items != null ? items.size() : 0;
	}

    @Override
	public Object getItem(int position) {
		return null;
	}

    @Override
	public long getItemId(int position) {
		return position;
	}

    @Override
	public View getView(int pos, View view, ViewGroup viewGroup) {

		DdgLog.debug(TAG, "convertView:" + view + "position:" + pos);

		StringViewHolder viewHolder;
		// Only a fresh row inflates the layout. A recycled row reuses its tagged holder, so the
		// text is the only thing set on each bind.
		if (null == view) {
            viewHolder = new StringViewHolder(this);
			view = inflater.inflate(R.layout.ddg_item_order_details_table_4, null);
			viewHolder.titleView = (TextView) view.findViewById(R.id.ddg_order_details_addr4);

			view.setTag(viewHolder);
		} else {
            viewHolder = (StringViewHolder) view.getTag();
		}

		viewHolder.titleView.setText(items.get(pos));

		return view;
	}
}
