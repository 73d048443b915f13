/*
 * Handles clicks on the main news list and holds the open routine that the company and industry
 * lists also call. open marks the item as read in memory, redraws the list so the row shows as
 * read, and starts WebViewActivity with the title, link, id and a flag that asks for sharing.
 */
package com.lanlatia.ddgapk.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;

import com.lanlatia.ddgapk.activity.WebViewActivity;
import com.lanlatia.ddgapk.adapter.NewsAdapter;
import com.lanlatia.ddgapk.bean.NewsBean;

import java.util.List;

/**
 * 资讯列表的点击事件: 标记已读, 打开可分享的详情页
 */
class NewsItemClickListener implements AdapterView.OnItemClickListener {

	final NewsPagerActivity host;

	NewsItemClickListener(NewsPagerActivity host) {
		this.host = host;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		open(host, host.newsList, host.newsAdapter, position);
	}

	/** Marks the row's news read and opens it in a shareable page; the three news lists share it. */
	static void open(Fragment host, List<NewsBean> newsList, NewsAdapter newsAdapter, int position) {
		// Row positions are one ahead of items because of the pull list's header.
		NewsBean news = newsList.get(position - 1);
		news.setselected(true);
		// The redraw is needed because setselected only changes the bean, not the row already on
		// screen.
		newsAdapter.notifyDataSetChanged();
		Intent intent = new Intent(host.getActivity(), WebViewActivity.class);
		intent.putExtra("title", news.getTitle());
		intent.putExtra("url", news.getUrl());
		intent.putExtra("id", news.getId());
		intent.putExtra("need_share", true);
		host.startActivity(intent);
	}
}
