/*
 * Lists the user's plan investment log entries for one status, loaded page by page through
 * PullRefreshHelper from Plan/userPlanLogList. It reuses the account statement layout and follows
 * the same append-or-replace paging. The activity captured in onAttach is the context for the
 * helper and the adapter. Page start and end are reported to MobclickAgent.
 */
package com.lanlatia.ddgapk.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.adapter.PlanLogAdapter;
import com.lanlatia.ddgapk.api.DdgLog;
import com.lanlatia.ddgapk.api.UserUtils;
import com.lanlatia.ddgapk.bean.UserPlanLogItem;
import com.lanlatia.ddgapk.bean.UserPlanlogItemList;
import com.lanlatia.ddgapk.bean.pamEntity;
import com.lanlatia.ddgapk.banner.PullRefreshCallback;
import com.lanlatia.ddgapk.banner.PullRefreshHelper;
import com.lanlatia.ddgapk.crypto.SignUtils;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InvestProjectFragment extends Fragment implements PullRefreshCallback{
    private static String logTag = InvestProjectFragment.class.getSimpleName();
    private PlanLogAdapter adapter;

    @Override
    public Map<String,Object> getPageParams(int page, int pageSize) {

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


    private void loadPage(){
        pageLoader.loadFirstPage();
    }


    /**
     * Defaults to 1. Set it before onCreateView, where the first page is requested.
     */
    private int status = 1;

    public void setStatus(int status) {
        this.status = status;
    }


    private PullToRefreshListView listView;

    @Override
    public void onPageEntity(pamEntity result) {
        if (adapter != null) adapter.setItems(null);
    }

    /**
     * Null until the first response replaces it. It is appended to only while getHasMore is true.
     */
    List<UserPlanLogItem> items;

    @Override
    public void onPageResponse(String json) {
        Gson gson = new Gson();
        Type type = new InvestProjectListTypeToken(this).getType();
        UserPlanlogItemList result = gson.fromJson(json, type);
        List<UserPlanLogItem> curPageItems = result.list;
        DdgLog.debug(logTag,curPageItems.toString());
        if (pageLoader.getHasMore()){
            items.addAll(curPageItems);
        }else {
            items = curPageItems;
        }
        if (adapter == null){
            // The adapter takes status once, when it is created. Later setStatus calls change only
            // the request fields.
            adapter = new PlanLogAdapter(context, items, status);
            listView.setAdapter(adapter);
        }else {
            adapter.setItems(items);
        }
    }

    /**
     * return the api sub url
     */
    @Override
    public String getPath() {
        return "Plan/userPlanLogList";
    }

    Context context;
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept because onCreateView needs a context to build the helper.
        this.context = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the same layout as the account statement list, so it expects a
        // pull_refresh_list view in it.
        View view = inflater.inflate(R.layout.account_statement_frag, container, false);
        listView = (PullToRefreshListView) view.findViewById(R.id.pull_refresh_list);
        pageLoader = new PullRefreshHelper(context, listView, this);

        listView.setOnItemClickListener(new InvestProjectItemClickListener(this));
        loadPage();
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(logTag);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts the page that onPause ends under the same tag.
        MobclickAgent.onPageStart(logTag);
    }
}
