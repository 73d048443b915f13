/*
 * Lists items of the ApiRequests.defaultNewsCategory news category, paged by a PullRefreshHelper
 * that is given this fragment as its PullRefreshCallback. getPageParams and getPath describe each
 * request. onPageResponse parses the returned JSON into NewsBean items, then appends them to
 * newsList or replaces it depending on pageLoader.getHasMore().
 */
package com.lanlatia.ddgapk.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.adapter.NewsAdapter;
import com.lanlatia.ddgapk.api.ApiRequests;
import com.lanlatia.ddgapk.api.DdgLog;
import com.lanlatia.ddgapk.banner.PullRefreshCallback;
import com.lanlatia.ddgapk.banner.PullRefreshHelper;
import com.lanlatia.ddgapk.bean.NewsBean;
import com.lanlatia.ddgapk.bean.pamEntity;
import com.lanlatia.ddgapk.request.EncryptType;
import com.lanlatia.ddgapk.crypto.KeyProvider;
import com.lanlatia.ddgapk.crypto.SignUtils;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 资讯列表页
 */
public class NewsPagerActivity extends Fragment implements PullRefreshCallback{
	private PullRefreshHelper pageLoader;
	/**
	 * Set in onAttach, before onCreateView hands it to PullRefreshHelper and, later, to
	 * NewsAdapter.
	 */
	Context context;
	private PullToRefreshListView listView;
	List<NewsBean> newsList;
	NewsAdapter newsAdapter;
    static final String TAG = NewsPagerActivity.class.getSimpleName();

	private void loadData() {
		pageLoader.loadFirstPage();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_newspage,
				container, false);
		listView = ((PullToRefreshListView) view
				.findViewById(R.id.plan_list));
		listView.setOnItemClickListener(new NewsItemClickListener(this));
		// Built only after listView is found, because the helper is given that list view along
		// with this callback.
		pageLoader = new PullRefreshHelper(context, listView, this,
				EncryptType.AESENCRYPT2,false);
		// The first page is requested each time the view is created.
		loadData();
		return view;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.context = activity;
	}

	@Override
	public Map<String, Object> getPageParams(int page, int pageSize) {
		// The signature input is the category followed by the key, so the signature depends on
		// which category is requested.
		String sign = SignUtils.sign(ApiRequests.defaultNewsCategory + KeyProvider.getKey());
        DdgLog.debug(TAG, "sign："+sign);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("category", ApiRequests.defaultNewsCategory);
        params.put("page", page);
        params.put("pageSize", pageSize);
        params.put("resSrt","not");
        params.put("sign", sign);
        params.put("version","v2.0.0");
        return params;
	}

	@Override
	public void onPageEntity(pamEntity entity) {

		// The adapter exists only after the first onPageResponse, so clearing is skipped before then.
		if (newsAdapter != null) {
			newsAdapter.setItems(null);
		}
	}

	@Override
	public void onPageResponse(String jsonResult) {
		// 解析数据
		Gson gson = new Gson();
		List<NewsBean> curPageItems = gson.fromJson(jsonResult,
				new NewsTypeToken(this).getType());

		// If getHasMore() is true, the new page is appended to newsList; if false, newsList is
		// replaced with this page. Example: a 10-item page arriving with getHasMore() true grows a
		// 10-item list to 20.
		if (pageLoader.getHasMore()) {
			this.newsList.addAll(curPageItems);
		} else {
			this.newsList = curPageItems;
		}

		// The adapter is created once, on the first response. Later responses hand the list to
		// setItems.
		if (this.newsAdapter == null) {
			this.newsAdapter = new NewsAdapter(context,
					newsList);
			this.listView.setAdapter(this.newsAdapter);
		} else {
			this.newsAdapter.setItems(this.newsList);
		}

	}

	@Override
	public String getPath() {
		// All the news list fragments use the same path. The category parameter decides which news
		// comes back.
		return "Information/infoList";
	}
}
