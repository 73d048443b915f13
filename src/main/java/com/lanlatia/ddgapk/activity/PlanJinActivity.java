/*
 * Lists plans page by page with pull-to-refresh and lets the user bid on a selected plan. A
 * PullRefreshHelper is built with this activity as its PullRefreshCallback, and getPath and
 * getPageParams describe the request. onPageResponse and onPageEntity store the rows in planList
 * and push them to a single PlanJinAdapter. The bid flow goes through login, pay-password setup
 * and ConfirmBidAcitivity. After a confirmed bid, the rows already shown are reloaded.
 */
package com.lanlatia.ddgapk.activity;

import android.content.Intent;

import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.adapter.PlanJinAdapter;
import com.lanlatia.ddgapk.bean.PlanDisperseListItem;
import com.lanlatia.ddgapk.bean.PlanJinList;
import com.lanlatia.ddgapk.bean.pamEntity;
import com.lanlatia.ddgapk.crypto.KeyProvider;
import com.lanlatia.ddgapk.crypto.SignUtils;
import com.lanlatia.ddgapk.request.EncryptType;
import com.lanlatia.ddgapk.banner.PullRefreshCallback;
import com.lanlatia.ddgapk.banner.PullRefreshHelper;
import com.lanlatia.ddgapk.api.AppHelper;
import com.lanlatia.ddgapk.api.DdgLog;
import com.lanlatia.ddgapk.api.NetworkUtils;
import com.lanlatia.ddgapk.api.ToastUtils;
import com.lanlatia.ddgapk.api.UserUtils;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 计划列表页
 */
public class PlanJinActivity extends BaseActivity implements PullRefreshCallback {
    /**
     * onActivityResult handles every code. confirmBid itself starts REQUEST_CONFIRM_JIN.
     */
    public static int REQUEST_LOGIN = 0, REQUEST_SET_PAY_PWD = 1, REQUEST_CONFIRM = 2, REQUEST_CONFIRM_JIN = 3;
    private PullToRefreshListView listView;
    /**
     * planList stays null until the first page arrives. After that, onPageResponse either replaces
     * it or appends to it.
     */
    List<PlanDisperseListItem> planList;
    private PlanJinAdapter planAdapter;

    private PullRefreshHelper pageLoader;

    // 保存用户选择项, 方便快捷访问
    PlanDisperseListItem selectedPlan;

    protected String TAG = PlanJinActivity.class.getSimpleName();

    @Override
    public int getLayoutId() {
        return R.layout.activity_plan_jin;
    }

    @Override
    public void initViews() {
        AppHelper.showTipText(this, R.string.tip_plan_jin);

        listView = (PullToRefreshListView) findViewById(R.id.pull_refresh_plan_jin);
        listView.setOnItemClickListener(new PlanListItemClickListener(this));

        // This activity is passed as the callback, so its getPath, getPageParams, onPageResponse
        // and onPageEntity supply and consume every page. The encryption type and the false flag
        // are passed straight through.
        pageLoader = new PullRefreshHelper(this, listView, this, EncryptType.AESENCRYPT2, false);
    }

    @Override
    public void initData() {
        // 获取最新的一页数据
        pageLoader.loadFirstPage();
    }

    /**
     * 列表数据的接口路径
     */
    @Override
    public String getPath() {
        return "Plan/getQyPlanList";
    }

    @Override
    public Map<String, Object> getPageParams(int pageStart, int pageSize) {
        // The signature covers only the key, because no item id is involved. The three filters are
        // stored as null values, which HashMap keeps under their keys.
        String signParam = SignUtils.sign(KeyProvider.getKey());
        DdgLog.debug(TAG, "sign：" + signParam);

        final Map<String, Object> map = new HashMap<>();
        map.put("profitMode", null);
        map.put("type", null);
        map.put("planstatus", null);
        map.put("page", pageStart);
        map.put("pageSize", pageSize);
        map.put("resSrt", "not");
        map.put("sign", signParam);
        map.put("version", "v2.0.0");

        return map;
    }

    @Override
    public void onPageResponse(final String text) {
        // The JSON is parsed into PlanJinList through the type token. While getHasMore is true the
        // page is appended; otherwise it replaces planList. For example, a first page of 10
        // followed by a second page of 10 gives 20 rows. The adapter is built once and later only
        // given the current list.
        PlanJinList pageList = new Gson().fromJson(
                text, new PlanJinListTypeToken(this).getType());
        final List<PlanDisperseListItem> newData = pageList.list;
        if (pageLoader.getHasMore()) {
            planList.addAll(newData);
        } else {
            planList = newData;
        }

        if (planAdapter == null) {
            planAdapter = new PlanJinAdapter(this, planList, new PlanJinSelectListener(this));
            listView.setAdapter(planAdapter);
        } else {
            planAdapter.setItems(planList);
        }
    }

    @Override
    public void onPageEntity(pamEntity pamResponse) {
        // When no more pages exist, the adapter's items are cleared. Before any adapter exists
        // this does nothing, and planList itself is left unchanged.
        if (!pageLoader.getHasMore()) {
            if (planAdapter != null) {
                planAdapter.setItems(null);
            }
        }
    }

    private void confirmBid() {
        // Opens ConfirmBidAcitivity for selectedPlan with the detail activity's extra keys plus
        // is_jin set to true, and waits on REQUEST_CONFIRM_JIN. A null selection does nothing, and
        // no network only shows a toast.
        if (NetworkUtils.isNetworkAvailable()) {
            if (selectedPlan != null) {
                Intent intent = new Intent(this, ConfirmBidAcitivity.class);
                intent.putExtra(PlanDisperseDetailWebViewActivity.EXTRA_PLAN_ID, selectedPlan.planId);
                intent.putExtra(PlanDisperseDetailWebViewActivity.EXTRA_PLAN_TITLE, selectedPlan.title);
                intent.putExtra("is_jin",true);
                startActivityForResult(intent, REQUEST_CONFIRM_JIN);
            }
        } else {
            ToastUtils.show(this, R.string.hint_network_is_not_ok, false);
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The chain stops on any result other than RESULT_OK. A login leads to pay-password setup
        // when none exists, and then to confirmBid.
        if (REQUEST_LOGIN == requestCode) {
            if (resultCode == RESULT_OK) {
                if (!UserUtils.isPayed()) {
                    final Intent intent = new Intent(this, SetPayPwdActivity.class);
                    startActivityForResult(intent, REQUEST_SET_PAY_PWD);
                } else {
                    confirmBid();
                }
            }
        } else if (REQUEST_SET_PAY_PWD == requestCode) {
            if (resultCode == RESULT_OK) {
                confirmBid();
            }
        } else if ((REQUEST_CONFIRM == requestCode) || (REQUEST_CONFIRM_JIN == requestCode)) {
            // 投标完成啦 ， 列表项状态需要刷一下
            if (resultCode == RESULT_OK) {
                // hasMore is set to false first so onPageResponse replaces the list instead of
                // appending. The range reloads as many items as are shown: 25 items gives
                // loadPageRange(1, 25).
                pageLoader.setHasMore(false);
                pageLoader.loadPageRange(1,planList.size());
            }
        }
    }
}
