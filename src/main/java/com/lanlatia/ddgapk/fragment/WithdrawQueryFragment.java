/*
 * Lists withdrawal records from Accounting/getCashList for WithdrawQueryActivity, with a notify
 * banner that can show a withdrawn total. onAttach keeps the activity, and onCreateView builds the
 * PullRefreshHelper, looks up the banner and loads page one. The status field is sent with each
 * request. In onPageResponse it also decides whether the banner and its total appear. onResume and
 * onPause mark the page for MobclickAgent analytics.
 */
package com.lanlatia.ddgapk.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.activity.WithdrawQueryActivity;
import com.lanlatia.ddgapk.adapter.WithdrawCashAdapter;
import com.lanlatia.ddgapk.api.DdgLog;
import com.lanlatia.ddgapk.api.UserUtils;
import com.lanlatia.ddgapk.banner.PullRefreshCallback;
import com.lanlatia.ddgapk.banner.PullRefreshHelper;
import com.lanlatia.ddgapk.bean.WithdrawCashItem;
import com.lanlatia.ddgapk.bean.WithdrawCashList;
import com.lanlatia.ddgapk.bean.pamEntity;
import com.lanlatia.ddgapk.crypto.SignUtils;
import com.lanlatia.ddgapk.widget.NotifyItem;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 提现记录查询Fragment
 *
 */
public class WithdrawQueryFragment extends Fragment implements PullRefreshCallback {

    private static String tag = WithdrawQueryFragment.class.getSimpleName();
    private PullToRefreshListView listView;
    /**
     * Null until the first onPageResponse, so the append branch needs an earlier page that
     * replaced the list.
     */
    private List<WithdrawCashItem> items;
    private WithdrawCashAdapter adapter;
    private WithdrawQueryActivity activity;
    private PullRefreshHelper pageLoader;
    private NotifyItem notifyItem;
    /**
     * Sent as an int in getPageParams; only the value 1 makes the withdrawn-total banner appear.
     */
    private int status = 0;

    private void loadData() {
        pageLoader.loadFirstPage();
    }

    @Override
    public Map<String, Object> getPageParams(int currentPage, int pageSize) {
        // Signs the uid followed directly by the dynamic key.
        String sign = SignUtils.sign(UserUtils.getUid() + UserUtils.getDynamicKey());
        DdgLog.debug(tag, "sign：" + sign);
        Map<String, Object> map = new HashMap<>();
        map.put("page", currentPage);
        map.put("pageSize", pageSize);
        map.put("status", status);
        map.put("resSrt", "not");
        map.put("sign", sign);
        map.put("version", "v2.0.0");
        return map;
    }

    public void refreshData() {
        // Reloads from page one through refreshFirstPage, while loadData uses loadFirstPage.
        pageLoader.refreshFirstPage();
    }

    /**
     * Takes effect on the next getPageParams call or parsed page. It does not reload by itself.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public void onPageEntity(pamEntity entity) {
        if (adapter != null) {
            adapter.setItems(null);
        }
        // onPageEntity also hides the banner, so notifyItem must already be looked up when the loader
        // calls back.
        if (notifyItem.getVisibility() == View.VISIBLE) {
            notifyItem.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageResponse(String json) {
        DdgLog.debug(tag, json);
        Gson gson = new Gson();
        Type type = new WithdrawQueryListTypeToken(this).getType();
        WithdrawCashList withdrawCashList = gson.fromJson(json, type);
        List<WithdrawCashItem> items = withdrawCashList.list;
        // For example, status 1 with withdrawTotal 500 shows a tip made of the
        // account_already_tixian text followed by ":500"; any other status hides the banner.
        if (status != 1) {
            notifyItem.setVisibility(View.GONE);
        } else {
            notifyItem.setVisibility(View.VISIBLE);
            notifyItem.setTip(getString(R.string.account_already_tixian) + ":" + withdrawCashList.withdrawTotal);
        }
        // When getHasMore is true this page is appended to items; when it is false items is
        // replaced by it.
        if (pageLoader.getHasMore()) {
            this.items.addAll(items);
        } else {
            this.items = items;
        }
        if (adapter == null) {
            // status is read only when the adapter is created; later setStatus calls change the
            // requests and the banner but not this adapter.
            adapter = new WithdrawCashAdapter(activity, this.items, status);
            listView.setAdapter(adapter);
        } else {
            adapter.setItems(this.items);
        }
    }

    @Override
    public String getPath() {
        return "Accounting/getCashList";
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Needs a WithdrawQueryActivity host. onAttach runs before onCreateView, so activity is
        // set before the helper is built.
        this.activity = (WithdrawQueryActivity) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.withdraw_cash_query_fragment, container, false);
        listView = (PullToRefreshListView) root.findViewById(R.id.listView);
        pageLoader = new PullRefreshHelper(activity, listView, this);
        // Looked up before loadData because both onPageEntity and onPageResponse use notifyItem.
        notifyItem = (NotifyItem) root.findViewById(R.id.nototyItem);
        loadData();
        return root;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onPageStart in onResume, so analytics measures the time spent on this page.
        MobclickAgent.onPageEnd(tag);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(tag);
    }
}
