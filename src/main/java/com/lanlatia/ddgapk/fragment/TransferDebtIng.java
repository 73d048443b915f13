/*
 * Shows debts that are being transferred, from Debt/getDebtTransferingList, in a paged
 * pull-to-refresh list. onCreateView sets an item click listener and starts a PullRefreshHelper
 * with AES encryption and this fragment as its callback. getPageParams and getPath describe each
 * request, and onPageEntity and onPageResponse handle the reply. refreshData reloads from page
 * one, and items with a single DebtAdapter carry the list between responses.
 */
package com.lanlatia.ddgapk.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.crypto.SignUtils;
import com.lanlatia.ddgapk.activity.TransferDebt;
import com.lanlatia.ddgapk.adapter.DebtAdapter;
import com.lanlatia.ddgapk.api.DdgLog;
import com.lanlatia.ddgapk.api.UserUtils;
import com.lanlatia.ddgapk.banner.PullRefreshCallback;
import com.lanlatia.ddgapk.banner.PullRefreshHelper;
import com.lanlatia.ddgapk.bean.DebtTransfering;
import com.lanlatia.ddgapk.bean.DebtTransferingList;
import com.lanlatia.ddgapk.bean.pamEntity;
import com.lanlatia.ddgapk.request.EncryptType;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 转让中债权
 * 
 * 
 */
public class TransferDebtIng extends Fragment implements PullRefreshCallback {
	static final String tag = TransferDebtIng.class.getSimpleName();
	private DebtAdapter<DebtTransfering> adapter;
	/**
	 * Starts empty, so appending works even before any page has replaced the list.
	 */
	List<DebtTransfering> items = new ArrayList<DebtTransfering>();
	private PullToRefreshListView listView;
	private PullRefreshHelper pageLoader;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.transfer_debt_available,
				container, false);
		listView = (PullToRefreshListView) root.findViewById(R.id.listView);
		listView.setOnItemClickListener(new TransferDebtIngItemClickListener(
				this));
		pageLoader = new PullRefreshHelper(getActivity(), listView, this,
				EncryptType.AESENCRYPT, true);
		pageLoader.loadFirstPage();
		return root;
	}

	@Override
	public Map<String, Object> getPageParams(int currentPage, int pageSize) {
		// Signs the uid followed by the dynamic key, the same input used by the other debt lists.
		String sign = SignUtils.sign(UserUtils.getUid()
				+ UserUtils.getDynamicKey());
		DdgLog.debug(tag, "sign：" + sign);
		Map<String, Object> map = new HashMap<>();
		map.put("page", currentPage);
		map.put("pageSize", pageSize);
		map.put("resSrt", "not");
		map.put("sign", sign);
		map.put("version", "v2.0.0");
		return map;
	}

	/**
	 * Public, and reloads from page one through refreshFirstPage rather than loadFirstPage.
	 */
	public void refreshData() {
		pageLoader.refreshFirstPage();
	}

	@Override
	public void onPageEntity(pamEntity entity) {
		// Clears the shown items on every onPageEntity call.
		if (adapter != null) {
			adapter.setItems(null);
		}
	}

	@Override
	public void onPageResponse(String json) {
		Gson gson = new Gson();
		Type type = new TransferDebtIngListTypeToken(this).getType();
		DebtTransferingList list = gson.fromJson(json, type);
		List<DebtTransfering> items = list.list;
		// Logs the list held before the new page is merged.
		DdgLog.error(tag, this.items.toString());
		// When getHasMore is true this page is appended; when it is false items is replaced by
		// this page.
		if (pageLoader.getHasMore()) {
			this.items.addAll(items);
		} else {
			this.items = items;
		}
		if (adapter == null) {
			// Created with mode 2 on the first response; later responses only call setItems.
			adapter = new DebtAdapter<DebtTransfering>(
					(TransferDebt) getActivity(), 2, this.items);
			listView.setAdapter(adapter);
		} else
			adapter.setItems(this.items);
	}

	@Override
	public String getPath() {
		return "Debt/getDebtTransferingList";
	}
}
