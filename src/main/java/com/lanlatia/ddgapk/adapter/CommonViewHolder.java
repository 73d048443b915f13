/*
 * Generic row holder. get either inflates a fresh layout and tags its root with a new holder, or
 * takes the holder from a recycled view's tag and updates its position. findView looks up child
 * views lazily and caches them by id. setText builds on findView and returns the holder so calls
 * can be chained, and getView hands back the root for the adapter to return.
 */
package com.lanlatia.ddgapk.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class CommonViewHolder {

    private final SparseArray<View> views;

    private View root;

    private int position;

    private CommonViewHolder(Context context, ViewGroup parent, int layoutId,
            int position) {
        this.position = position;
        views = new SparseArray<View>();
        root = LayoutInflater.from(context).inflate(layoutId, parent, false);
        root.setTag(this);
    }

    public static CommonViewHolder get(Context context, View convertView,
            ViewGroup parent, int layoutId, int position) {
        if (convertView == null) {
            return new CommonViewHolder(context, parent, layoutId, position);
        } else {
            ((CommonViewHolder) convertView.getTag()).position = position;
            return (CommonViewHolder) convertView.getTag();
        }
    }

    public View getView() {
        return root;
    }

    @SuppressWarnings("unchecked")
	public <T extends View> T findView(int id) {
        View v = views.get(id);
        // Only a cache miss calls findViewById; a null result is cached as null and so is looked
        // up again on the next call.
        if (v == null) {
            v = root.findViewById(id);
            views.put(id, v);
        }
        return (T) v;
    }

    public CommonViewHolder setText(int id, String txt) {
        TextView v = findView(id);
        v.setText(txt);
        return this;
    }

}
