/*
 * Shows purchased debts from Debt/getDebtPurchasesList, with a total line and a notify banner
 * above the list. onCreateView looks up these views and the list, then starts a PullRefreshHelper
 * that uses this fragment as its callback. Each parsed page makes the banner visible, sets
 * totalText from the page's transterIn, and appends to or replaces items. A single DebtAdapter
 * then shows the result.
 */
package com.lanlatia.ddgapk.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.crypto.SignUtils;
import com.lanlatia.ddgapk.activity.TransferDebt;
import com.lanlatia.ddgapk.adapter.DebtAdapter;
import com.lanlatia.ddgapk.api.DdgLog;
import com.lanlatia.ddgapk.api.UserUtils;
import com.lanlatia.ddgapk.banner.PullRefreshCallback;
import com.lanlatia.ddgapk.banner.PullRefreshHelper;
import com.lanlatia.ddgapk.bean.DebtPurchases;
import com.lanlatia.ddgapk.bean.DebtPurchasesList;
import com.lanlatia.ddgapk.bean.pamEntity;
import com.lanlatia.ddgapk.request.EncryptType;
import com.lanlatia.ddgapk.widget.NotifyItem;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 已购买债权
 */
public class TransferDebtBuy extends Fragment implements PullRefreshCallback {
	static final String tag = TransferDebtBuy.class.getSimpleName();
	private DebtAdapter<DebtPurchases> adapter;
	/**
	 * Starts empty, so the first page that is appended has a list to add to.
	 */
	List<DebtPurchases> items = new ArrayList<DebtPurchases>();
	private PullToRefreshListView listView;
	private PullRefreshHelper pageLoader;

	private TextView totalText;
	private NotifyItem notifyItem;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// All three views are looked up before loadFirstPage, because onPageEntity and
		// onPageResponse use them.
		View root = inflater.inflate(R.layout.transfer_debt_sold, container,
				false);
		totalText = (TextView) root.findViewById(R.id.textView_total);
		notifyItem = (NotifyItem) root.findViewById(R.id.nototyItem);
		listView = (PullToRefreshListView) root.findViewById(R.id.listView);
		listView.setOnItemClickListener(new TransferDebtBuyItemClickListener(
				this));
		pageLoader = new PullRefreshHelper(getActivity(), listView, this,
				EncryptType.AESENCRYPT, true);
		pageLoader.loadFirstPage();
		return root;
	}

	@Override
	public Map<String, Object> getPageParams(int currentPage, int pageSize) {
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

	@Override
	public void onPageEntity(pamEntity entity) {
		// The banner is hidden only when getHasMore is false, and onPageResponse makes it visible
		// again.
		if (!pageLoader.getHasMore())
			this.notifyItem.setVisibility(View.GONE);
		if (adapter != null)
			adapter.setItems(null);
	}

	@Override
	public void onPageResponse(String json) {
		Gson gson = new Gson();
		Type type = new TransferDebtBuyListTypeToken(this).getType();
		DebtPurchasesList list = gson.fromJson(json, type);
		List<DebtPurchases> items = list.list;
		// Logs the list held before this page is merged, not the page just parsed.
		DdgLog.error(tag, this.items.toString());
		notifyItem.setVisibility(View.VISIBLE);
		// Formats transfer_debt_total with this page's transterIn, so the text follows the latest
		// response.
		this.totalText.setText(getString(R.string.transfer_debt_total,
				list.transterIn));
		// For example, with 10 items held and 10 parsed, getHasMore true gives 20, while false
		// leaves only the 10 parsed.
		if (pageLoader.getHasMore()) {
			this.items.addAll(items);
		} else {
			this.items = items;
		}
		if (adapter == null) {
			// Mode 4 and no fee argument, unlike the transferable-debt fragment.
			adapter = new DebtAdapter<DebtPurchases>(
					(TransferDebt) getActivity(), 4, this.items);
			listView.setAdapter(adapter);
		} else
			adapter.setItems(this.items);
	}

	@Override
	public String getPath() {
		return "Debt/getDebtPurchasesList";
	}
}
