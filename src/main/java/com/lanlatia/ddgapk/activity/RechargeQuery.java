/*
 * Shows the user's recharge records as a pull-to-refresh list with a running total.
 * PullRefreshHelper drives paging: it reads the endpoint from getPath and each page's parameters
 * from getPageParams, calls onPageEntity to clear the view before a load, and passes the raw JSON
 * to onPageResponse. The response is parsed with Gson, the total goes into the notify item, and
 * the rows are appended or replace the list depending on whether more pages exist. The adapter is
 * created on the first response and updated after that.
 */
package com.lanlatia.ddgapk.activity;

import android.view.View;
import android.widget.TextView;

import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.adapter.RechargeQueryAdapter;
import com.lanlatia.ddgapk.banner.PullRefreshCallback;
import com.lanlatia.ddgapk.bean.RechargeQueryItem;
import com.lanlatia.ddgapk.bean.RechargeQueryList;
import com.lanlatia.ddgapk.bean.pamEntity;
import com.lanlatia.ddgapk.api.AppHelper;
import com.lanlatia.ddgapk.api.DdgLog;
import com.lanlatia.ddgapk.api.UserUtils;
import com.lanlatia.ddgapk.widget.NotifyItem;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RechargeQuery extends BaseActivity implements PullRefreshCallback {
	private static final String TAG = RechargeQuery.class.getSimpleName();
	private TextView refreshButton;
	private com.lanlatia.ddgapk.banner.PullRefreshHelper listLoader;
	private NotifyItem notifyItem;
	private PullToRefreshListView listView;
	private List<RechargeQueryItem> items = new ArrayList<RechargeQueryItem>();
	private RechargeQueryAdapter adapter;
	@Override
	public int getLayoutId() {
		return R.layout.recharge_layout;
	}

	@Override
	public String getPath() {
		return "Accounting/getRechargeList";
	}

	@Override
	public Map<String, Object> getPageParams(int pageIndex, int pageSize) {
		// The signature is computed from the user id followed by the dynamic key, and is
		// recomputed for every page request.
		String sign = com.lanlatia.ddgapk.crypto.SignUtils.sign(UserUtils.getUid() + UserUtils.getDynamicKey());
		DdgLog.debug(TAG, "sign：" + sign);
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("page", pageIndex);
		params.put("pageSize", pageSize);
		params.put("resSrt", "not");
		params.put("sign", sign);
		params.put("version", "v2.0.0");
		return params;
	}

	@Override
	public void onPageEntity(pamEntity entity) {
		if (adapter != null) {
			// Clearing the adapter and hiding the total means a stale list or total is not left on
			// screen while a page loads.
			adapter.setItems(null);
		}
		if(notifyItem!=null){
			notifyItem.setVisibility(View.GONE);	
		}
	}

	@Override
	public void onPageResponse(String json) {
		DdgLog.debug(TAG, json);
		Gson gson = new Gson();
		Type listType = new RechargeQueryTypeToken(this).getType();
		// RechargeQueryTypeToken supplies the target type, and the resulting wrapper carries both
		// the page's list and rechargeTotal.
		RechargeQueryList wrapper = gson.fromJson(json, listType);
		List<RechargeQueryItem> list = wrapper.list;
		if (notifyItem != null) {
			if (notifyItem.getVisibility() != View.VISIBLE) {
				notifyItem.setVisibility(View.VISIBLE);
			}
			notifyItem.setTip(getString(R.string.t__total) + ": " + wrapper.rechargeTotal);
		}
		// If the loader reports more pages, the new rows are appended to what is already held;
		// otherwise the held list is swapped for this page's list.
		if (listLoader.getHasMore()) {
			items.addAll(list);

		} else {
			items = list;
		}
		// The adapter is only built on the first response, so onPageEntity's null check covers
		// loads that happen before it.
		if (adapter == null) {
			adapter = new RechargeQueryAdapter(RechargeQuery.this, items);
			listView.setAdapter(adapter);
		} else {
			adapter.setItems(items);
		}

	}

	@Override
	public void initViews() {
		AppHelper.showTipWithSubtitle(this, getString(R.string.t__empty_recharge), getString(R.string.recharge_tip));
		listView = (PullToRefreshListView) findViewById(R.id.base_list_prl);
		listLoader = new com.lanlatia.ddgapk.banner.PullRefreshHelper(this, listView, this);
		notifyItem = (NotifyItem) findViewById(R.id.item_hint_ll);
		refreshButton = (TextView) findViewById(R.id.base_right_tv);
		refreshButton.setOnClickListener(new RechargeQueryOpenListener(this));
	}

	@Override
	public void initData() {
		// The list is reset before the first page loads, so reopening starts empty.
		items = new ArrayList<RechargeQueryItem>();
		listLoader.loadFirstPage();
		refreshButton.setText(R.string.recharge_tip);
		refreshButton.setTextColor(getResources().getColor(R.color.c_26a));
		refreshButton.setVisibility(View.VISIBLE);
	}

}
