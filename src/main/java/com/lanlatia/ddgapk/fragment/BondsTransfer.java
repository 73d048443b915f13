/*
 * Lists debts offered for transfer, inside a parent ManagerFinancial fragment, loaded page by page
 * through PullRefreshHelper with the AESENCRYPT2 encryption type. A row can open a detail web view
 * or a confirm screen. Both are started through the parent's startActivityForResult with
 * REQUEST_CONFIRM_BONDS, so the result goes to the parent. refreshList reloads every row loaded so
 * far in one range request.
 */
package com.lanlatia.ddgapk.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.activity.ConfirmBondsTranActivity;
import com.lanlatia.ddgapk.activity.PlanDisperseDetailWebViewActivity;
import com.lanlatia.ddgapk.adapter.BaseListAdapter;
import com.lanlatia.ddgapk.api.DdgLog;
import com.lanlatia.ddgapk.api.NetworkUtils;
import com.lanlatia.ddgapk.api.ToastUtils;
import com.lanlatia.ddgapk.bean.BondsTransferItem;
import com.lanlatia.ddgapk.bean.BondsTransferList;
import com.lanlatia.ddgapk.bean.pamEntity;
import com.lanlatia.ddgapk.banner.PullRefreshCallback;
import com.lanlatia.ddgapk.banner.PullRefreshHelper;
import com.lanlatia.ddgapk.request.EncryptType;
import com.lanlatia.ddgapk.crypto.KeyProvider;
import com.lanlatia.ddgapk.crypto.SignUtils;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BondsTransfer extends Fragment implements PullRefreshCallback {
    /**
     * Declared as the base type, but the object is created as a BondsTransferAdapter.
     */
    private BaseListAdapter<BondsTransferItem> adapter;
    /**
     * Both context and parentManager are set in onCreateView. The open methods below depend on
     * them.
     */
    Context context;
    ManagerFinancial parentManager;
    /**
     * Passes the title, the debt id as a string and a type of 4 to the web view screen.
     */
    void openDebtDetail(BondsTransferItem item) {
        DdgLog.error("BondsTransfer", "跳转到 webView , id = " + item.debtId);
        Intent intent = new Intent(context, PlanDisperseDetailWebViewActivity.class);
        intent.putExtra(PlanDisperseDetailWebViewActivity.EXTRA_PLAN_TITLE, item.title);
        intent.putExtra(PlanDisperseDetailWebViewActivity.EXTRA_PLAN_ID, item.debtId + "");
        intent.putExtra(PlanDisperseDetailWebViewActivity.EXTRA_TYPE, 4);
        parentManager.startActivityForResult(intent, ManagerFinancial.REQUEST_CONFIRM_BONDS);
    }
    /**
     * Checks the network first. When offline it shows a toast and starts nothing.
     */
    void openConfirmTransfer(String id, String title) {
        DdgLog.debug("BondsTransfer", "跳转到 ConfirmBondsTranActivity , id = " + id + " , title = " + title);
        if (NetworkUtils.isNetworkAvailable()) {
            Intent intent = new Intent(context, ConfirmBondsTranActivity.class);
            intent.putExtra(PlanDisperseDetailWebViewActivity.EXTRA_PLAN_ID, id);
            intent.putExtra(PlanDisperseDetailWebViewActivity.EXTRA_PLAN_TITLE, title);
            parentManager.startActivityForResult(intent, ManagerFinancial.REQUEST_CONFIRM_BONDS);
        }else{
            ToastUtils.showToast(context, R.string.text_network_null, false);
        }
    }

    @Override
    public Map<String, Object> getPageParams(int page, int pageSize) {
        String plainText = KeyProvider.getKey();

        String sign = SignUtils.sign(plainText);

        DdgLog.debug("BondsTransfer","sign："+sign);

        Map<String, Object> params = new HashMap<>();
        params.put("profitMode", null);
        params.put("status", null);
        params.put("days", null);
        params.put("page", page);
        params.put("pageSize", pageSize);
        params.put("resSrt", "not");
        params.put("sign", sign);
        params.put("version", "v2.0.0");
        return params;
    }


    private PullRefreshHelper pageLoader;


    public void loadPage() {
        DdgLog.debug("BondsTransfer", " initData--");
        pageLoader.loadFirstPage();
    }


    private PullToRefreshListView listView;

    @Override
    public void onPageEntity(pamEntity result) {
        if (adapter != null) adapter.setItems(null);
    }

    /**
     * Starts out as an empty list rather than null.
     */
    List<BondsTransferItem> items = new ArrayList<>();

    @Override
    public void onPageResponse(String json) {
        DdgLog.debug("BondsTransfer", "获取债券转让列表 结果 ：--" + json);
        Gson gson = new Gson();
        Type type = new BondsTransferListTypeToken(this).getType();
        BondsTransferList result = gson.fromJson(json, type);
        List<BondsTransferItem> curPageItems = result.list;
        DdgLog.debug("BondsTransfer", curPageItems.toString());
        if (pageLoader.getHasMore()) {
            items.addAll(curPageItems);
        } else {
            items = curPageItems;
        }
        if (adapter == null) {
            adapter = new BondsTransferAdapter(this, context, items, R.layout.bonds_transfer_item);
            listView.setAdapter(adapter);
        } else {
            adapter.setItems(items);
        }
    }

    /**
     * Asks for the range from 1 to the current row count. For example, with 25 rows loaded the
     * call is loadPageRange(1, 25). With no rows it is loadPageRange(1, 0).
     */
    public void refreshList() {
        pageLoader.loadPageRange(1,items.size());
    }

    /**
     * return the api sub url
     */
    @Override
    public String getPath() {
        return "Debt/getDebtList";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        context = getActivity();
        // Must be nested in a ManagerFinancial. The cast throws for any other parent fragment.
        parentManager = (ManagerFinancial) getParentFragment();
        View view = inflater.inflate(R.layout.bonds_transfer, container, false);
        listView = (PullToRefreshListView) view.findViewById(R.id.pull_refresh_list);
        listView.setOnItemClickListener(new BondsTransferItemClickListener(this));
        // The helper is built with the AESENCRYPT2 type and a false flag, unlike the
        // three-argument form the sibling lists use.
        pageLoader = new PullRefreshHelper(context, listView, this, EncryptType.AESENCRYPT2,false);
        loadPage();
        return view;
    }


}
