/*
 * Shows gold trade records for a type filter, loaded page by page through PullRefreshHelper from
 * the Gold/tradeRecord path. The host must be an ActiveTrendLogActivity: it is captured in
 * onAttach and used as the context for both the helper and the adapter. Page start and end are
 * reported to MobclickAgent on resume and pause.
 */
package com.lanlatia.ddgapk.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.activity.ActiveTrendLogActivity;
import com.lanlatia.ddgapk.adapter.TradeLogHuoAdapter;
import com.lanlatia.ddgapk.api.DdgLog;
import com.lanlatia.ddgapk.api.UserUtils;
import com.lanlatia.ddgapk.bean.TradeLogHuoItem;
import com.lanlatia.ddgapk.bean.TradeLogHuoList;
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

public class ActiveTrendLogFragment extends Fragment implements PullRefreshCallback {
    private static String logTag = ActiveTrendLogFragment.class.getSimpleName();
    private TradeLogHuoAdapter adapter;
    private PullRefreshHelper pageLoader;
    /**
     * -1 asks for both types 0 and 1. Any other value is sent as itself.
     */
    private int type = -1;

    public void setType(int type) {
        this.type = type;
    }

    private void loadPage() {
        pageLoader.loadFirstPage();
    }

    @Override
    public Map<String, Object> getPageParams(int page, int pageSize) {
        //-1,0,1
        String typeString;
        if (-1 == type) {
            typeString = "0,1";
        } else {
            typeString = type + "";
        }

        String plainText = UserUtils.getToken() + typeString;
        String sign = SignUtils.sign(plainText);
        DdgLog.debug(logTag, "sign："+sign);

        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("pageSize", pageSize);
        params.put("type", typeString);
        params.put("merchant_id", 1);
        params.put("resSrt", "not");
        params.put("sign", sign);
        params.put("version", "v2.0.0");

        return params;
    }

    private ActiveTrendLogActivity activity;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // This cast throws ClassCastException if the host is any other activity. onAttach runs
        // before onCreateView, so the field is set by the time the helper is built.
        this.activity = (ActiveTrendLogActivity) activity;
    }

    @Override
    public void onPageEntity(pamEntity result) {
        if (adapter != null) adapter.setItems(null);
    }

    private PullToRefreshListView listView;

    @Override
    public void onPageResponse(String json) {
        DdgLog.debug(logTag, json);
        Gson gson = new Gson();
        Type listType = new ActiveTrendLogListTypeToken(this).getType();
        TradeLogHuoList result = gson.fromJson(json, listType);
        List<TradeLogHuoItem> curPageItems = result.list;

        // Appends on getHasMore and replaces otherwise, as the other paged lists here do.
        if (pageLoader.getHasMore()) {
            items.addAll(curPageItems);
        } else {
            items = curPageItems;
        }
        if (adapter == null) {
            // The adapter takes type once, here. Later calls to setType do not reach an adapter
            // that already exists.
            adapter = new TradeLogHuoAdapter(activity, items, type);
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
        return "Gold/tradeRecord";
    }

    private List<TradeLogHuoItem> items;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Finds the list, builds the helper with the attached activity, and loads the first page
        // in that order.
        View view = inflater.inflate(R.layout.transaction_record_frag, container, false);
        listView = (PullToRefreshListView) view.findViewById(R.id.pull_refresh_list);
        pageLoader = new PullRefreshHelper(activity, listView, this);
        loadPage();
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the page that onResume started under the same tag.
        MobclickAgent.onPageEnd(logTag);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(logTag);
    }
}
