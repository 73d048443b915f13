/*
 * Shows news entries in a list, colouring each row as read or unread. It picks a title-with-icon
 * layout when the entry has an image path and a subtitle-only layout when it does not. Rows are
 * recycled through the NewsViewHolder stored in the view's tag. The holder keeps the row's pending
 * Volley image request so it can be cancelled when the row is reused.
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

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.ImageLoader.ImageListener;
import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.RequestManager;
import com.lanlatia.ddgapk.api.AppHelper;
import com.lanlatia.ddgapk.api.DdgLog;
import com.lanlatia.ddgapk.bean.NewsBean;

import java.util.ArrayList;
import java.util.List;

public class NewsAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<NewsBean> items = new ArrayList<>();
	private Context context;

	private static final String TAG = NewsAdapter.class.getSimpleName();

	public NewsAdapter(Context context, List<NewsBean> list) {
		inflater = LayoutInflater.from(context);
		this.context = context;
		AppHelper.replaceAll(items, list);
	}

	public void setItems(List<NewsBean> list) {
		AppHelper.replaceAll(items, list);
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

    @SuppressLint("InflateParams")
	@Override
	public View getView(int pos, View view, ViewGroup viewGroup) {

		DdgLog.debug(TAG, "convertView:" + view + "position:" + pos);

		NewsViewHolder viewHolder;
		// Only a fresh row inflates the layout and looks up its views, because a recycled row
		// already carries its holder as the tag.
		if (null == view) {
            viewHolder = new NewsViewHolder(this);
			view = inflater.inflate(R.layout.ddg_item_news_list, null);
			viewHolder.titleView = (TextView) view.findViewById(R.id.ddg_item_news_title);
			viewHolder.subtitleView = (TextView) view.findViewById(R.id.ddg_item_news_subtitle);
			viewHolder.iconView = (ImageView) view.findViewById(R.id.ddg_item_news_icon);
			viewHolder.timeView = (TextView) view.findViewById(R.id.ddg_item_news_time);
			view.setTag(viewHolder);
		} else {
            viewHolder = (NewsViewHolder) view.getTag();
		}

		NewsBean item = items.get(pos);
        DdgLog.debug(TAG, item.toString());

		// 已读和未读区分开来
		if (item.getselected()) {
			view.setBackgroundColor(context.getResources().getColor(R.color.ddg_bg_news_list_item_read));
		} else {
			view.setBackgroundColor(context.getResources().getColor(R.color.ddg_bg_news_list_item_unread));
		}

		viewHolder.timeView.setText(item.getFormatTime());

		String imgUrl = item.getPath();
		// A recycled row drops its earlier item's image request, so a late answer cannot overwrite
		// this row's icon.
		if (null != viewHolder.imageRequest) {
			viewHolder.imageRequest.cancelRequest();
		}
		// With an image path the title sits beside the icon and the subtitle is hidden. Without
		// one the title goes into the subtitle view, and the title and icon are hidden. Each
		// branch sets all three visibilities, so a recycled row never shows views left over from
		// the other layout.
		if (null != imgUrl) {
			viewHolder.titleView.setText(item.getTitle());
			viewHolder.titleView.setVisibility(View.VISIBLE);

			viewHolder.subtitleView.setVisibility(View.INVISIBLE);
			viewHolder.iconView.setVisibility(View.VISIBLE);
			
			ImageLoader imageLoader = RequestManager.getInstance().getImageLoader();
			ImageListener listener = ImageLoader.getImageListener(viewHolder.iconView,
					R.drawable.ddg_pic_launch_item_load_failed, R.drawable.ddg_pic_launch_item_load_failed);
			// The returned container is kept so the next bind of this row can cancel it.
			viewHolder.imageRequest = imageLoader.get(imgUrl, listener);
		} else {
			viewHolder.subtitleView.setText(item.getTitle());
			viewHolder.subtitleView.setVisibility(View.VISIBLE);
			
			viewHolder.titleView.setVisibility(View.INVISIBLE);
			viewHolder.iconView.setVisibility(View.INVISIBLE);
		}

		return view;
	}

}
