/*
 * Shows transferable debts from Debt/getDebtTransferableList in a paged pull-to-refresh list.
 * onCreateView creates a PullRefreshHelper with AES encryption and this fragment as its callback,
 * then loads page one. getPageParams and getPath describe each request, and onPageEntity and
 * onPageResponse take the reply. items and one DebtAdapter carry the list from page to page, and
 * refreshData reloads from the first page.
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
import com.lanlatia.ddgapk.bean.DebtTransferable;
import com.lanlatia.ddgapk.bean.DebtTransferableRoot;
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
 * 可转让债权
 * 
 */
public class TransferDebtAvailable extends Fragment implements PullRefreshCallback {
	private static final String tag = TransferDebtAvailable.class
			.getSimpleName();
	private PullToRefreshListView listView;
	/**
	 * Starts empty, so a page that is appended before any replacing page still has a list to add
	 * to.
	 */
	private List<DebtTransferable> items = new ArrayList<DebtTransferable>();
	private DebtAdapter<DebtTransferable> adapter;
	private PullRefreshHelper pageLoader;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.transfer_debt_available,
				container, false);
		listView = (PullToRefreshListView) root.findViewById(R.id.listView);
		pageLoader = new PullRefreshHelper(getActivity(), listView, this,
				EncryptType.AESENCRYPT, true);
		pageLoader.loadFirstPage();
		return root;
	}

	@Override
	public Map<String, Object> getPageParams(int currentPage, int pageSize) {
		// Signs the uid joined directly to the dynamic key, with no separator between them.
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

	public void refreshData() {
		// Uses refreshFirstPage, whereas onCreateView uses loadFirstPage for the first load.
		pageLoader.refreshFirstPage();
	}

	@Override
	public void onPageEntity(pamEntity entity) {
		// Clears the shown items on every onPageEntity call.
		if (adapter != null)
			adapter.setItems(null);
	}

	@Override
	public void onPageResponse(String json) {
		DdgLog.debug(tag, json);
		Gson gson = new Gson();
		Type type = new TransferDebtAvailableTypeToken(this).getType();
		// root.list must be present, because it is logged and merged below.
		DebtTransferableRoot root = gson.fromJson(json, type);
		DdgLog.debug(tag, root.list.toString());
		// When getHasMore is true this page is appended to items; when it is false this page's
		// list becomes items.
		if (pageLoader.getHasMore()) {
			items.addAll(root.list);
		} else {
			items = root.list;
		}
		if (adapter == null) {
			// debtFeeFate is taken from the first response only, and later pages reuse this
			// adapter with that value. The mode 1 differs from the 2, 3 and 4 that the other debt
			// fragments pass.
			adapter = new DebtAdapter<DebtTransferable>(
					(TransferDebt) getActivity(), 1, items, root.debtFeeFate);
			listView.setAdapter(adapter);
		} else
			adapter.setItems(items);
	}

	@Override
	public String getPath() {
		return "Debt/getDebtTransferableList";
	}
}
