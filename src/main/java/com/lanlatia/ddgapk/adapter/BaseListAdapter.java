/*
 * Generic list adapter that keeps its own items list and one row layout, and leaves the drawing of
 * each item to subclasses through bindItem. getView asks CommonViewHolder.get for a holder built
 * from the layout and the recycled view. It then passes that holder and the item at the position
 * to bindItem and returns the holder's view.
 */
package com.lanlatia.ddgapk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lanlatia.ddgapk.api.AppHelper;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {

	protected LayoutInflater inflater;
	protected final int layoutId;
	protected List<T> items = new ArrayList<T>();
	protected Context context;

	public BaseListAdapter(Context context, List<T> items, int layoutId) {
        this.context = context;
		inflater = LayoutInflater.from(this.context);
		AppHelper.replaceAll(this.items, items);
		this.layoutId = layoutId;
	}

	/**
	 * Called once per getView with this row's holder and the item at its position, so subclasses
	 * fill the row's views here.
	 */
	public abstract void bindItem(CommonViewHolder holder, T item);

	public void setItems(List<T> list) {
		AppHelper.replaceAll(items, list);
		notifyDataSetChanged();
	}

    @Override
	public int getCount() {
		return items.size();
	}

    @Override
	public T getItem(int position) {
		return items.get(position);
	}

    @Override
	public long getItemId(int position) {
		return position;
	}

    @Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CommonViewHolder holder = createHolder(position, convertView, parent);
		bindItem(holder, getItem(position));
		return holder.getView();
	}

	private CommonViewHolder createHolder(int pos, View convertView, ViewGroup parent) {
		return CommonViewHolder.get(context, convertView, parent, layoutId, pos);
	}
}
