/*
 * Shows the user's assets as text and as a ring split into three shares. initData first draws the
 * cached assets from UserUtils, then queues a request with this activity as the ResultCallback.
 * The server result reaches onResult, which redraws the views and ends any pull-to-refresh in
 * progress. requestAssets repeats that request and also starts a MyAccountCountDownTimer.
 */
package com.lanlatia.ddgapk.activity;

import android.widget.TextView;

import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.bean.UserAssetsBean;
import com.lanlatia.ddgapk.RequestManager;
import com.lanlatia.ddgapk.api.ApiRequests;
import com.lanlatia.ddgapk.api.AppHelper;
import com.lanlatia.ddgapk.api.ResultCallback;
import com.lanlatia.ddgapk.api.UserUtils;
import com.lanlatia.ddgapk.widget.RoundProgressBarDistribution;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

/**
 * 资产页
 */
public class MyAccount extends BaseActivity implements ResultCallback<UserAssetsBean> {

    private static final String TAG = MyAccount.class.getSimpleName();
    private TextView estimateMoneyView, dayMoneyView, incomeMoneyView, totalMoneyView,
            myMoneyView, withdrawMoneyView, investMoneyView;
    private RoundProgressBarDistribution distributionBar;
    PullToRefreshScrollView refreshScrollView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_myaccount;
    }

    @Override
    public void onResult(UserAssetsBean userAssetsBean) {
        showAssets(userAssetsBean);
        stopRefresh();
    }

    private void showAssets(UserAssetsBean userAssetsBean) {
        // A null bean leaves every view as it was. Text views get the raw strings, while the ring
        // uses three of them parsed to float. Float.valueOf throws NumberFormatException for text
        // that is not a number.
        if (userAssetsBean != null) {
            estimateMoneyView.setText(userAssetsBean.estimateMoney);
            dayMoneyView.setText(userAssetsBean.getDayMoney());
            incomeMoneyView.setText(userAssetsBean.getIncomeMoney());
            totalMoneyView.setText(userAssetsBean.getTotalMoney());
            myMoneyView.setText(userAssetsBean.getMyMoney());
            withdrawMoneyView.setText(userAssetsBean.withdrawMoney);
            investMoneyView.setText(userAssetsBean.investMoney);

            // A null myMoney, withdrawMoney or investMoney counts as 0 in the ring.
            float myMoneyF = 0, withdrawMoneyF = 0, investMoneyF = 0;
            if (userAssetsBean.getMyMoney() != null) {
                myMoneyF = Float.valueOf(userAssetsBean.getMyMoney());
            }
            if (userAssetsBean.withdrawMoney != null) {
                withdrawMoneyF = Float.valueOf(userAssetsBean.withdrawMoney);
            }
            if (userAssetsBean.investMoney != null) {
                investMoneyF = Float.valueOf(userAssetsBean.investMoney);
            }
            float totalMoney = myMoneyF + withdrawMoneyF + investMoneyF;
            // When all three are zero, the ring gets 0, 0, 1, which avoids dividing by zero.
            // Otherwise each share is divided by the total and passed in the order withdraw,
            // invest, my. For example, my 50, withdraw 30 and invest 20 give a total of 100 and
            // proportions 0.3, 0.2, 0.5.
            if (totalMoney == 0) {
                distributionBar.setProportions(0, 0, 1);
            } else {
                distributionBar.setProportions(withdrawMoneyF / totalMoney, investMoneyF / totalMoney, myMoneyF / totalMoney);
            }
        }
    }

    @Override
    public void initViews() {

        estimateMoneyView = (TextView) findViewById(R.id.txt_estimate_money);
        dayMoneyView = (TextView) findViewById(R.id.txt_day_money);
        incomeMoneyView = (TextView) findViewById(R.id.txt_income_money);
        totalMoneyView = (TextView) findViewById(R.id.txt_total_money);
        myMoneyView = (TextView) findViewById(R.id.txt_my_money);
        withdrawMoneyView = (TextView) findViewById(R.id.txt_withdraw_my_money);
        investMoneyView = (TextView) findViewById(R.id.txt_invest_my_money);
        distributionBar = (RoundProgressBarDistribution) findViewById(R.id.pb_distribution);

        refreshScrollView = (PullToRefreshScrollView) findViewById(R.id.pull_refresh_scrollview);
        // The refresh listener is given this activity, so it can reach requestAssets and
        // stopRefresh.
        refreshScrollView.setOnRefreshListener(new MyAccountRefreshListener(this));
    }

    /**
     * Cached assets are drawn at once. The queued request then replaces them through onResult.
     */
    @Override
    public void initData() {
        // 提示用户操作
        AppHelper.showTipText(this, R.string.tip_myaccount);

        // 读取上次的，渲染ui
        showAssets(UserUtils.getUserAssets());

        // 请求账户数据
        RequestManager.getInstance().addToRequestQueue(ApiRequests.requestUserAssets(this, this));
    }

    /**
     * 刷新资产数据
     */
    final void requestAssets() {
        // Starts a countdown of 6000 ms that ticks every 1000 ms and is tied to this activity. The
        // assets request queued next is the same one initData sends.
        new MyAccountCountDownTimer(this, 6000, 1000).start();

        RequestManager.getInstance().addToRequestQueue(ApiRequests.requestUserAssets(this, this));
    }

    final void stopRefresh() {
        // Completes the pull-to-refresh only when one is running, so a result from the non-pull
        // request in initData leaves the list untouched.
        if (refreshScrollView.isRefreshing()) {
            refreshScrollView.onRefreshComplete();
        }
    }

}
