/*
 * Shows a paged, pull-to-refresh list of plan items inside a ManagerFinancial parent fragment.
 * onCreateView passes this fragment to a PullRefreshHelper as its PullRefreshCallback and loads
 * the first page. getPath and getPageParams describe each request, and onPageEntity and
 * onPageResponse handle the reply. planItems and the adapter are shared state: each parsed page is
 * either appended to planItems or replaces it, and the adapter is created once and then updated
 * with setItems.
 */
package com.lanlatia.ddgapk.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.crypto.KeyProvider;
import com.lanlatia.ddgapk.crypto.SignUtils;
import com.lanlatia.ddgapk.activity.PlanJinActivity;
import com.lanlatia.ddgapk.adapter.PlanJinAdapter;
import com.lanlatia.ddgapk.api.DdgLog;
import com.lanlatia.ddgapk.banner.PullRefreshCallback;
import com.lanlatia.ddgapk.banner.PullRefreshHelper;
import com.lanlatia.ddgapk.bean.PlanDisperseListItem;
import com.lanlatia.ddgapk.bean.PlanJinList;
import com.lanlatia.ddgapk.bean.pamEntity;
import com.lanlatia.ddgapk.request.EncryptType;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * PlanJinFragment<br>
 * 散金
 * 
 */
public class PlanJinFragment extends Fragment implements PullRefreshCallback {

	/**
	 * Log lines are tagged with PlanJinActivity's simple name, not with this fragment's name.
	 */
	protected String tag = PlanJinActivity.class.getSimpleName();

	private PullToRefreshListView listView;

	/**
	 * Null until the first onPageResponse, so both the append branch and refreshList need a parsed
	 * page first.
	 */
	List<PlanDisperseListItem> planItems;
	PlanDisperseListItem selectedItem;

	Context context;
	private PullRefreshHelper pageLoader;
	private PlanJinAdapter adapter;
	private ManagerFinancial financialManager;
	public static int FILTER_ALL = 0, FILTER_ONGOING = 2, FILTER_PENDING = 1, FILTER_DONE = 3;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		context = getActivity();
		// Needs a ManagerFinancial parent fragment, or the cast throws; the parent is later handed
		// to PlanJinAdapter.
		financialManager = (ManagerFinancial) getParentFragment();
		View root = inflater.inflate(R.layout.fragment_plan_jin, container, false);

		listView = (PullToRefreshListView) root.findViewById(R.id.listView);
		listView.setOnItemClickListener(new PlanJinItemClickListener(this));

		pageLoader = new PullRefreshHelper(context, listView, this, EncryptType.AESENCRYPT2, false);

		loadData();

		return root;
	}

	public void loadData() {
		DdgLog.debug(tag, " initData--");
		pageLoader.loadFirstPage();
	}

	@Override
	public Map<String, Object> getPageParams(int currentPage, int pageSize) {
		// The signature covers only KeyProvider.getKey(), so it is the same for every page and
		// page size.
		String sign = SignUtils.sign(KeyProvider.getKey());
		DdgLog.debug(tag, "sign：" + sign);
		Map<String, Object> map = new HashMap<>();
		map.put("profitMode", null);
		map.put("type", null);
		map.put("planstatus", null);
		map.put("page", currentPage);
		map.put("pageSize", pageSize);
		map.put("resSrt", "not");
		map.put("sign", sign);
		map.put("version", "v2.0.0");
		return map;
	}

	@Override
	public void onPageEntity(pamEntity entity) {
		// The adapter is emptied only when getHasMore is false and an adapter already exists.
		if (!pageLoader.getHasMore()) {
			if (null != adapter)
				adapter.setItems(null);
		}
	}

	@Override
	public void onPageResponse(String json) {

		Gson gson = new Gson();
		Type type = new PlanJinListTypeToken(this).getType();
		List<PlanDisperseListItem> items = ((PlanJinList) gson.fromJson(json, type)).list;

		// When getHasMore is true the page is appended, so 10 shown plus 10 parsed gives 20; when
		// it is false the list becomes just this page.
		if (pageLoader.getHasMore()) {
			planItems.addAll(items);
		} else {
			planItems = items;
		}
		if (adapter == null) {
			adapter = new PlanJinAdapter(financialManager, planItems, new PlanJinAdapterCallback(this));
			listView.setAdapter(adapter);
		} else {
			adapter.setItems(planItems);
		}
	}

	@Override
	public String getPath() {
		return "Plan/getQyPlanList";
	}

	/**
	 * Passes 1 and the current item count, so 25 loaded items give loadPageRange(1, 25); planItems
	 * must already be set.
	 */
	public void refreshList() {
		pageLoader.loadPageRange(1, planItems.size());
	}
}
