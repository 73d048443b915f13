/*
 * Lists trade log entries from Gold/holdFixedList in a pull-to-refresh list hosted by
 * RegularTrendLogActivity. onAttach stores the activity, and onCreateView builds a
 * PullRefreshHelper with this fragment as its callback and loads the first page. The status field,
 * set through setStatus, chooses the status filter string sent with each request. onResume and
 * onPause mark the start and end of the page for MobclickAgent analytics under the class tag.
 */
package com.lanlatia.ddgapk.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.crypto.SignUtils;
import com.lanlatia.ddgapk.activity.RegularTrendLogActivity;
import com.lanlatia.ddgapk.adapter.TradeLogAdapter;
import com.lanlatia.ddgapk.api.ApiRequests;
import com.lanlatia.ddgapk.api.DdgLog;
import com.lanlatia.ddgapk.api.UserUtils;
import com.lanlatia.ddgapk.banner.PullRefreshCallback;
import com.lanlatia.ddgapk.banner.PullRefreshHelper;
import com.lanlatia.ddgapk.bean.TradeLogDingItem;
import com.lanlatia.ddgapk.bean.TradeLogDingList;
import com.lanlatia.ddgapk.bean.pamEntity;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 动定交易记录查询Fragment
 */
public class RegularTrendLogFragment extends Fragment implements PullRefreshCallback {

	private static String tag = RegularTrendLogFragment.class.getSimpleName();
	private PullToRefreshListView listView;
	/**
	 * Null until the first onPageResponse, so the append branch needs an earlier response that
	 * replaced the list.
	 */
	private List<TradeLogDingItem> items;
	private TradeLogAdapter adapter;
	private RegularTrendLogActivity activity;
	private PullRefreshHelper pageLoader;
	/**
	 * Defaults to 0 and is turned into a filter string in getPageParams.
	 */
	private int status = 0;

	private void loadData() {
		pageLoader.loadFirstPage();
	}

	@Override
	public Map<String, Object> getPageParams(int currentPage, int pageSize) {
		String statusString = "";

		// The mapping works like this: 0 gives "-2,-1,1", 2 gives "-2,-1", and any other value,
		// such as 1, is sent as its decimal text "1".
		if (status == 0) {
			statusString = "-2,-1,1";
		} else if (2 == status) {
			statusString = "-2,-1";
		} else {
			statusString = status + "";
		}
		// The sign covers subSource followed by the token. These are the same two values sent
		// as laiyuan_sub and token.
		String sign = ApiRequests.subSource + UserUtils.getToken();
		sign = SignUtils.sign(sign);
		DdgLog.debug(tag, "sign：" + sign);

		Map<String, Object> map = new HashMap<>();
		map.put("page", currentPage);
		map.put("pageSize", pageSize);
		map.put("laiyuan_sub", ApiRequests.subSource);
		map.put("token", UserUtils.getToken());
		map.put("status", statusString);
		map.put("resSrt", "not");
		map.put("sign", sign);
		map.put("version", "v2.0.0");
		return map;
	}

	/**
	 * Takes effect on the next getPageParams call. It does not reload by itself.
	 */
	public void setStatus(int status) {
		this.status = status;
	}

	@Override
	public void onPageEntity(pamEntity entity) {
		// Clears the shown items on every onPageEntity call, whatever getHasMore says.
		if (adapter != null) {
			adapter.setItems(null);
		}
	}

	@Override
	public void onPageResponse(String json) {
		DdgLog.debug(tag, json);
		Gson gson = new Gson();
		Type type = new RegularTrendLogListTypeToken(this).getType();
		List<TradeLogDingItem> items = ((TradeLogDingList) gson.fromJson(json,
				type)).list;
		if (pageLoader.getHasMore()) {
			this.items.addAll(items);
		} else {
			this.items = items;
		}
		if (adapter == null) {
			// The adapter receives status only when it is created here; later setStatus calls
			// change the requests but not this adapter's value.
			adapter = new TradeLogAdapter(activity, this.items, status);
			listView.setAdapter(adapter);
		} else {
			adapter.setItems(this.items);
		}
	}

	@Override
	public String getPath() {
		return "Gold/holdFixedList";
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Needs a RegularTrendLogActivity host. onAttach runs before onCreateView, so activity is
		// set before the helper is built.
		this.activity = (RegularTrendLogActivity) activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.transfer_debt_available,
				container, false);
		listView = (PullToRefreshListView) root.findViewById(R.id.listView);
		// Uses the three-argument PullRefreshHelper constructor, while the debt fragments also
		// pass an EncryptType and a flag.
		pageLoader = new PullRefreshHelper(activity, listView, this);
		loadData();
		return root;
	}

	@Override
	public void onPause() {
		super.onPause();
		// Paired with onPageStart in onResume, so analytics records how long this page is shown.
		MobclickAgent.onPageEnd(tag);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(tag);
	}

}
