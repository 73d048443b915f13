/*
 * The home tab: an ad banner, four shortcut tiles, a login prompt and an assets block. The invest,
 * product and bank tiles switch HomeActivity to a financial tab, and the news tile opens the news
 * screen. Pull-to-refresh and onCreateView both run refreshAll, which loads banners and sets the
 * assets block's visibility. The refresh indicator stops only when AdBanner reports back through
 * onAdsUpdated. The login prompt is updated on resume and on being shown again.
 */
package com.lanlatia.ddgapk.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.activity.HomeActivity;
import com.lanlatia.ddgapk.activity.LoginAcitivity;
import com.lanlatia.ddgapk.activity.MyAccount;
import com.lanlatia.ddgapk.activity.NewsActivity;
import com.lanlatia.ddgapk.api.DdgLog;
import com.lanlatia.ddgapk.api.NetworkUtils;
import com.lanlatia.ddgapk.api.UserUtils;
import com.lanlatia.ddgapk.banner.AdBanner;
import com.lanlatia.ddgapk.banner.AdsUpdateCallback;
import com.lanlatia.ddgapk.banner.PullRefreshHelper;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.umeng.analytics.MobclickAgent;

public class Home extends Fragment implements View.OnClickListener, AdsUpdateCallback {
    private static final String logTag = Home.class.getSimpleName();
    private LinearLayout investLayout, productLayout, bankLayout, newsLayout;
    private LinearLayout assetsLayout;
    private TextView loginText, moneyText;

    /**
     * Creates the banner presenter and calls setup before refreshAll runs, because loadBanners
     * uses the presenter. The refresh listener is handed this fragment.
     */
    private void initViews(View view) {
        investLayout = (LinearLayout) view.findViewById(R.id.invest);
        productLayout = (LinearLayout) view.findViewById(R.id.product);
        bankLayout = (LinearLayout) view.findViewById(R.id.bank);
        newsLayout = (LinearLayout) view.findViewById(R.id.news);
        loginText = (TextView) view.findViewById(R.id.login);
        moneyText = (TextView) view.findViewById(R.id.home_my_money);
        assetsLayout = (LinearLayout) view.findViewById(R.id.rl_my_assets);
        investLayout.setOnClickListener(this);
        productLayout.setOnClickListener(this);
        bankLayout.setOnClickListener(this);
        newsLayout.setOnClickListener(this);
        loginText.setOnClickListener(this);

        ViewPager viewPager = (ViewPager) view.findViewById(R.id.ad_viewpager);
        bannerPresenter = new AdBanner(viewPager, getActivity(), this);
        bannerPresenter.setup();

        refreshLayout = (PullToRefreshScrollView) view.findViewById(R.id.scroll_refresh_layout);
        refreshLayout.setOnRefreshListener(new HomeRefreshListener(this));
    }

    private void refreshAll() {
        loadBanners();
        updateAssetsVisibility();
    }


    /**
     * Picks the banner call by network state: loadAds when online, refreshAds when not.
     */
    private void loadBanners() {
        if (NetworkUtils.isNetworkAvailable()) {
            bannerPresenter.loadAds();
        } else {
            bannerPresenter.refreshAds();
        }
    }

    /**
     * Hides the prompt when logged in. Otherwise it resets the text and shows it.
     */
    private void updateLoginText() {
        if (UserUtils.isLogined()) {
            loginText.setVisibility(View.GONE);
        } else {
            loginText.setText(getString(R.string.text_call_login));
            loginText.setVisibility(View.VISIBLE);
        }
    }

    PullToRefreshScrollView refreshLayout;

    /**
     * Exposes the money view. Nothing in this class writes to it.
     */
    public TextView getMoneyText() {
        return moneyText;
    }

    /**
     * The assets block is gone while logged in and visible while logged out.
     */
    public void updateAssetsVisibility() {
        if (UserUtils.isLogined()) {
            assetsLayout.setVisibility(View.GONE);
        } else {
            assetsLayout.setVisibility(View.VISIBLE);
        }
    }


    public void refresh() {
        refreshAll();
    }

    @Override
    public void onAdsUpdated() {
        DdgLog.error(logTag, "on call");
        PullRefreshHelper.stopScrollRefresh(refreshLayout);
    }

    private AdBanner bannerPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DdgLog.debug(logTag, "onCreateView");
        View view = inflater.inflate(R.layout.home_layout, container, false);
        initViews(view);
        refreshAll();
        return view;
    }

    private HomeActivity homeActivity;

    /**
     * The host must be a HomeActivity, since the tile clicks call setFinancialTab on it. Any other
     * host makes this cast throw.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        homeActivity = (HomeActivity) activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.news:
                intent = new Intent(getActivity(), NewsActivity.class);
                startActivity(intent);
                break;
            case R.id.invest:
                homeActivity.setFinancialTab(0);
                break;
            case R.id.bank:
                homeActivity.setFinancialTab(2);
                break;
            case R.id.product:
                homeActivity.setFinancialTab(1);
                break;
            case R.id.login:
                DdgLog.debug(logTag, "login status: " + UserUtils.isLogined());
                if (!UserUtils.isLogined()) {
                    intent = new Intent(getActivity(), LoginAcitivity.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(getActivity(), MyAccount.class);
                    intent.putExtra("title", getString(R.string.account_my_account));
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(logTag);
    }

    @Override
    public void onResume() {
        // Refreshing the prompt here also updates it after returning from the login screen.
        super.onResume();
        MobclickAgent.onPageStart(logTag);
        DdgLog.debug(logTag, logTag + " onResume");
        updateLoginText();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        DdgLog.debug(logTag, logTag + " onHiddenChanged , hidden = " + hidden);
        if (!hidden) {
            updateLoginText();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The banner of this view ends its timer thread; onCreateView makes a new banner.
        bannerPresenter.stopAutoScroll();
    }
}
