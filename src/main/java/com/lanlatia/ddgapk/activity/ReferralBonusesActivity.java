/*
 * Shows the referral bonus records as a paged, pull-to-refresh list, along with the total referral
 * money. PullRefreshHelper calls getPath and getPageParams to build each signed page request,
 * calls onPageEntity around loading, and sends the JSON to onPageResponse. Each response replaces
 * items with that page's list and passes the loader's hasMore flag on to the adapter, which
 * decides how to merge them. The top-right icon opens the invite sharing flow.
 */
package com.lanlatia.ddgapk.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.adapter.ReferralBonusAdapter;
import com.lanlatia.ddgapk.banner.PullRefreshCallback;
import com.lanlatia.ddgapk.bean.ReferralBonuseItem;
import com.lanlatia.ddgapk.bean.ReferralBonuseList;
import com.lanlatia.ddgapk.bean.pamEntity;
import com.lanlatia.ddgapk.api.AppHelper;
import com.lanlatia.ddgapk.api.DdgLog;
import com.lanlatia.ddgapk.api.UserUtils;
import com.lanlatia.ddgapk.widget.NotifyItem;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReferralBonusesActivity extends BaseActivity implements PullRefreshCallback, View.OnClickListener {
	private static final String TAG = ReferralBonusesActivity.class.getSimpleName();
	private PullToRefreshListView listView;
	private com.lanlatia.ddgapk.banner.PullRefreshHelper listLoader;
	private NotifyItem notifyItem;
	private List<ReferralBonuseItem> items;
	private TextView totalView;
	private ReferralBonusAdapter adapter;

	@Override
	public int getLayoutId() {
		return R.layout.referral_bonuses_layout;
	}

	@Override
	public String getPath() {
		return "User/referee";
	}

	@Override
	public Map<String, Object> getPageParams(int pageIndex, int pageSize) {
		String userId = UserUtils.getUid();
		// The signature covers only the user id concatenated with the dynamic key; the paging
		// values are sent unsigned.
		String sign = com.lanlatia.ddgapk.crypto.SignUtils.sign(userId + UserUtils.getDynamicKey());
		DdgLog.debug(TAG, "sign：" + sign);
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("resSrt", "not");
		params.put("sign", sign);
		params.put("page", pageIndex);
		params.put("pageSize", pageSize);
		params.put("version", "v2.0.0");
		return params;
	}

	@Override
	public void onPageEntity(pamEntity entity) {
		if (adapter != null) {
			// The adapter is handed a null list together with the current hasMore flag.
			adapter.updateItems(null, listLoader.getHasMore());
		}
		// The total row is hidden only when the loader reports no further pages.
		if (!listLoader.getHasMore()) {
			notifyItem.setVisibility(View.GONE);
		}
	}

	@Override
	public void onPageResponse(String json) {
		Gson gson = new Gson();
		Type listType = new ReferralBonusesTypeToken(this).getType();
		ReferralBonuseList wrapper = gson.fromJson(json, listType);
		// items holds just this page's rows; any accumulation across pages is left to
		// adapter.updateItems using the hasMore flag.
		items = wrapper.list;
		notifyItem.setVisibility(View.VISIBLE);
		// bonus_total is formatted with refereeMoneyCount taken from the same response.
		totalView.setText(getString(R.string.bonus_total, wrapper.refereeMoneyCount));
		if (adapter == null) {
			adapter = new ReferralBonusAdapter(ReferralBonusesActivity.this, items);
			listView.setAdapter(adapter);
		} else {
			adapter.updateItems(items, listLoader.getHasMore());
		}
	}

	@Override
	public void initViews() {
		AppHelper.showTip(this, getString(R.string.t__no_referee));
		// The shared top-right icon is repurposed here as an invite button, and onClick routes its
		// taps to AppHelper.shareInvite.
		ImageView icon = (ImageView) findViewById(R.id.base_right_iv);
		icon.setImageResource(R.drawable.bonus_invite_refresh_btn);
		icon.setVisibility(View.VISIBLE);
		icon.setOnClickListener(this);
		listView = (PullToRefreshListView) findViewById(R.id.base_list_prl);
		listLoader = new com.lanlatia.ddgapk.banner.PullRefreshHelper(this, listView, this);
		totalView = (TextView) findViewById(R.id.card_valid_tv);
		notifyItem = (NotifyItem) findViewById(R.id.item_hint_ll);
	}

	@Override
	public void initData() {
		listLoader.loadFirstPage();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.base_right_iv :
				AppHelper.shareInvite(this);
				break;
			default :
				break;
		}
	}

}
