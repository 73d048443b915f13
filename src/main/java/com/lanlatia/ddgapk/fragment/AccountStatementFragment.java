/*
 * Lists account statement entries for one status as pages. It implements PullRefreshCallback, so
 * PullRefreshHelper drives the paging: it takes the path from getPath and the request fields from
 * getPageParams, and hands each JSON reply to onPageResponse. Call setStatus before onCreateView,
 * because the first page is requested there with the current status.
 */
package com.lanlatia.ddgapk.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.adapter.AccountStatementAdapter;
import com.lanlatia.ddgapk.api.DdgLog;
import com.lanlatia.ddgapk.api.AppHelper;
import com.lanlatia.ddgapk.api.UserUtils;
import com.lanlatia.ddgapk.bean.AccountStatementItem;
import com.lanlatia.ddgapk.bean.AccountStatementList;
import com.lanlatia.ddgapk.bean.pamEntity;
import com.lanlatia.ddgapk.banner.PullRefreshCallback;
import com.lanlatia.ddgapk.banner.PullRefreshHelper;
import com.lanlatia.ddgapk.crypto.SignUtils;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AccountStatementFragment extends Fragment implements PullRefreshCallback {
    private static final String logTag = AccountStatementFragment.class.getSimpleName();


    private PullToRefreshListView listView;
    /**
     * Holds the rows from every page loaded. Each response either appends to it or replaces it,
     * depending on the helper's getHasMore.
     */
    List<AccountStatementItem> items;
    private AccountStatementAdapter adapter;

    @Override
    public Map<String, Object> getPageParams(int page, int pageSize) {
        DdgLog.debug(logTag, "createParamJsonStr --  page = " + page + " , pageSize = " + pageSize);

        String plainText = UserUtils.getUid() + UserUtils.getDynamicKey();
        String sign = SignUtils.sign(plainText);
        DdgLog.debug(logTag,"sign："+sign);

        Map<String, Object> params = new HashMap<>();
        params.put("status", status);
        params.put("page", page);
        params.put("pageSize", pageSize);
        params.put("resSrt","not");
        params.put("sign",sign);
        params.put("version","v2.0.0");

        return params;
    }


    private PullRefreshHelper pageLoader;


    public void loadPage() {
        pageLoader.loadFirstPage();
    }


    /**
     * Defaults to 0 until setStatus is called.
     */
    private int status;

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * The list view must be found before the helper is created, since the helper is given the
     * list. The click listener is handed this fragment.
     */
    public void initViews(View view) {
        AppHelper.showTipText(getActivity(), R.string.text_account_statement);

        listView = (PullToRefreshListView) view.findViewById(R.id.pull_refresh_list);

        listView.setOnItemClickListener(new AccountStatementItemClickListener(this));
        pageLoader = new PullRefreshHelper(getActivity(), listView, this);
    }

    @Override
    public void onPageEntity(pamEntity result) {
        if (adapter != null) adapter.setItems(null);
    }

    @Override
    public void onPageResponse(String json) {
        DdgLog.debug(logTag, json);
        Gson gson = new Gson();
        Type type = new AccountStatementListTypeToken(this).getType();
        AccountStatementList result = gson.fromJson(json, type);
        List<AccountStatementItem> curPageItems = result.list;
        DdgLog.debug(logTag, curPageItems.toString());
        // When getHasMore is true the page's rows are appended to items. Otherwise the page's list
        // replaces items outright.
        if (pageLoader.getHasMore()) {
            items.addAll(curPageItems);
        } else {
            items = curPageItems;
        }
        if (adapter == null) {
            adapter = new AccountStatementAdapter(getActivity(), items);
            listView.setAdapter(adapter);
        } else {
            adapter.setItems(items);
        }

    }

    /**
     * return the api sub url
     */
    @Override
    public String getPath() {
        return "Accounting/getZhangwuList";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // initViews must come before loadPage, because loadPage uses the helper that initViews
        // creates.
        View view = inflater.inflate(R.layout.account_statement_frag, container, false);
        initViews(view);
        loadPage();
        return view;
    }
}
