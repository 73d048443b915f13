/*
 * Forwards a click on the industry news list to the shared open routine, passing this fragment's
 * list and adapter, so a tap behaves the same as in the other news tabs.
 */
package com.lanlatia.ddgapk.fragment;

import android.view.View;
import android.widget.AdapterView;

/**
 * 资讯列表的点击事件: 标记已读, 打开可分享的详情页
 */
class IndustryNewsItemClickListener implements AdapterView.OnItemClickListener {

	final NewsPagerIndustry host;

	IndustryNewsItemClickListener(NewsPagerIndustry host) {
		this.host = host;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		NewsItemClickListener.open(host, host.newsList, host.newsAdapter, position);
	}
}
