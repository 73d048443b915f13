/*
 * Lists plan items as the first page of ManagerFinancial's pager, loading them through a
 * PullRefreshHelper that is given this fragment as its callback. Each response holds two lists,
 * list and list2. The list2 items are tagged TYPE_YUGAO and placed ahead of the list items, and
 * the merged page is then appended to planList or replaces it. The adapter receives the parent
 * ManagerFinancial and a PlanDisperseAdapterCallback. ManagerFinancial calls refreshList to reload
 * what is already shown.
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
import com.lanlatia.ddgapk.adapter.PlanDisperseAdapter;
import com.lanlatia.ddgapk.api.DdgLog;
import com.lanlatia.ddgapk.banner.PullRefreshCallback;
import com.lanlatia.ddgapk.banner.PullRefreshHelper;
import com.lanlatia.ddgapk.bean.PlanDisperseList;
import com.lanlatia.ddgapk.bean.PlanDisperseListItem;
import com.lanlatia.ddgapk.bean.pamEntity;
import com.lanlatia.ddgapk.request.EncryptType;
import com.lanlatia.ddgapk.crypto.KeyProvider;
import com.lanlatia.ddgapk.crypto.SignUtils;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 理财分散标列表
 * 
 * 
 */
public class PlanDisperse extends Fragment implements PullRefreshCallback {
	
	/**
	 * Set in onAttach, before onCreateView passes it to PullRefreshHelper and PlanDisperseAdapter.
	 */
	Context context;

	// 加载数据的帮助类
	private PullRefreshHelper pageLoader;

	// listview对象
	private PullToRefreshListView listView;
	
	// 理财标列表 数据
	List<PlanDisperseListItem> planList = new ArrayList<PlanDisperseListItem>();


	/**
	 * 理财标Adapter
	 */
	private PlanDisperseAdapter planAdapter;
	
	/**
	 * Tag for logs and the page name reported to MobclickAgent.
	 */
	private static String TAG = PlanDisperse.class.getSimpleName();

	/**
	 * 加载第一页数据
	 */
	private void loadData() {
		pageLoader.loadFirstPage();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view =  inflater.inflate(R.layout.fragment_plan_disperse_layout, container, false);
		
		// listview对象
		this.listView = ((PullToRefreshListView) view
				.findViewById(R.id.plan_list));
		
		// 分页初始化帮助类
		this.pageLoader = new PullRefreshHelper(this.context, this.listView,
				this, EncryptType.AESENCRYPT2,false);
		
		// 给listview 注册点击监听
		this.listView.setOnItemClickListener(new PlanDisperseItemClickListener(this));
		
		// 加载数据
		this.loadData();

		return view;
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.context = activity;
	}

	/**
	 * @see com.lanlatia.ddgapk.banner.PullRefreshCallback#getPageParams(int,
	 *      int)
	 */
	@Override
	public Map<String, Object> getPageParams(int page, int pageSize) {
		
		// The signature covers only the key, unlike the news lists, which sign the category
		// together with the key.
		String md5 = SignUtils.sign(KeyProvider.getKey());
        DdgLog.debug(TAG, "sign："+md5);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("profitMode", null);
        params.put("type", null);
        params.put("planstatus", null);
        params.put("page", page);
        params.put("pageSize", pageSize);
        params.put("resSrt","not");
        params.put("sign", md5);
        params.put("version","v2.0.0");
		return params;
	}

	/**
	 * 刷新已经加载的列表
	 */
	public void refreshList() {
		// The second argument is the number of items loaded so far. Example: after 25 items have
		// loaded, the call is loadPageRange(1, 25). Before any response, planList is the empty
		// list from its initializer, and the call is loadPageRange(1, 0).
		this.pageLoader.loadPageRange(1, this.planList.size());
	}

	/**
	 * @see PullRefreshCallback#onPageEntity(pamEntity)
	 */
	@Override
	public void onPageEntity(pamEntity entity) {
		// 重置listview数据
		if(planAdapter!=null){
			this.planAdapter.setItems(null);
		}
	}

	/**
	 * @see PullRefreshCallback#onPageResponse(String)
	 */
	@Override
	public void onPageResponse(String jsonResult) {
		
		DdgLog.debug(TAG, jsonResult);
		
		// 解析JSON数据内容
		Gson gson = new Gson();
		PlanDisperseList result = gson.fromJson(jsonResult, new PlanDisperseListTypeToken(this).getType());
		
		List<PlanDisperseListItem> openItems = result.list;
		
		List<PlanDisperseListItem> announcedItems = result.list2;
		
		// Each list2 item is tagged TYPE_YUGAO, so items from the two lists can still be told
		// apart after they are merged.
		if( announcedItems != null && announcedItems.size()>0 ){
		
			for(PlanDisperseListItem planDisperseListItem : announcedItems){
				planDisperseListItem.typeyugao = PlanDisperseListItem.TYPE_YUGAO;
			}
		}
		
		if (announcedItems != null) {
			// Inserting at index 0 puts the list2 items first. Example: 2 list2 items and 10 list
			// items give 12 entries, with the 2 tagged items at positions 0 and 1.
			openItems.addAll(0, announcedItems);
		}

		// 如果是第一页 直接赋值 , 否则在原上叠加
		if (this.pageLoader.getHasMore()) {
			this.planList.addAll(openItems);
		} else {
			this.planList = openItems;
		}
		
		// 如果是 首次加载， 初始化
		if (this.planAdapter == null) {
			// The cast requires this fragment to be hosted inside ManagerFinancial; any other
			// parent throws ClassCastException.
			ManagerFinancial parentFragment = ((ManagerFinancial) this.getParentFragment());
			this.planAdapter = new PlanDisperseAdapter(this.context,
					this.planList, parentFragment, new PlanDisperseAdapterCallback(this, parentFragment));
			this.listView.setAdapter(this.planAdapter);
		} else { // 刷新数据
			// Later responses reuse the adapter and only swap its items.
			this.planAdapter.setItems(this.planList);
		}
	}

	/**
	 * 返回接口路径
	 * @see com.lanlatia.ddgapk.banner.PullRefreshCallback#getPath()
	 */
	@Override
	public String getPath() {
		// Endpoint for the plan list, used together with the parameters from getPageParams.
		return "Plan/getPlanList";
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Paired with onPageEnd in onPause under the same TAG.
		MobclickAgent.onPageStart(TAG);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(TAG);
	}

}
