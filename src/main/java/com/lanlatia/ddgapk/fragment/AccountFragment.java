/*
 * Shows the signed-in user's money, total money and score above a grid of icons, and refreshes
 * those figures from the server. onCreateView wires the views and the pull-to-refresh listener,
 * then sets up the grid and fills the asset texts. updateAssetViews runs on create, on resume and
 * whenever the fragment is shown again. It first shows the assets cached in UserUtils, then queues
 * a network request whose callback receives this fragment. Nothing is shown or requested while the
 * user is not logged in.
 */
package com.lanlatia.ddgapk.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.RequestManager;
import com.lanlatia.ddgapk.activity.AccountStatementActivity;
import com.lanlatia.ddgapk.activity.BalanceFinancialActivity;
import com.lanlatia.ddgapk.activity.BalanceFinancialSettinglActivity;
import com.lanlatia.ddgapk.activity.BankManagerAcitivity;
import com.lanlatia.ddgapk.activity.InvestedProject;
import com.lanlatia.ddgapk.activity.MyAccount;
import com.lanlatia.ddgapk.activity.RechargeQuery;
import com.lanlatia.ddgapk.activity.ReferralBonusesActivity;
import com.lanlatia.ddgapk.activity.TransferDebt;
import com.lanlatia.ddgapk.activity.WithdrawQueryActivity;
import com.lanlatia.ddgapk.adapter.IconGridAdapter;
import com.lanlatia.ddgapk.api.ApiRequests;
import com.lanlatia.ddgapk.api.DdgLog;
import com.lanlatia.ddgapk.api.UserUtils;
import com.lanlatia.ddgapk.bean.UserAssetsBean;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

public class AccountFragment extends Fragment {
    private static String logTag = AccountFragment.class.getSimpleName();
    /**
     * Nine activity classes in a fixed order. The field is package-private, so other classes in
     * this package can index it by position.
     */
    Class pageClasses[] = new Class[]{MyAccount.class, InvestedProject.class, TransferDebt.class, BalanceFinancialActivity.class, AccountStatementActivity.class, RechargeQuery.class,
        WithdrawQueryActivity.class, BankManagerAcitivity.class,  ReferralBonusesActivity.class};
    TextView totalMoneyText;
    TextView myMoneyText;
    TextView scoreText;
    PullToRefreshScrollView refreshLayout;


    /**
     * Must run before initGrid, because it assigns gridView. The refresh listener is handed this
     * fragment so it can call back into it.
     */
    private void initViews(View view) {
        totalMoneyText = (TextView) view.findViewById(R.id.total_money);
        myMoneyText = (TextView) view.findViewById(R.id.my_money);
        scoreText = (TextView) view.findViewById(R.id.score);
        gridView = (GridView) view.findViewById(R.id.icon_grid);
        refreshLayout = (PullToRefreshScrollView) view.findViewById(R.id.scroll_refresh_layout);
        refreshLayout.setOnRefreshListener(new AccountRefreshListener(this));
    }


    /**
     * Cached assets are shown first, so the texts fill at once, and the request then fetches fresh
     * values. If the cache is null the texts keep their old values, but the request is still sent.
     * The score goes through the text_score format string, not straight into the view.
     */
    private void updateAssetViews() {
        if (UserUtils.isLogined()) {
            DdgLog.debug(getTag(), "mobile:" + UserUtils.getMobile());
            UserAssetsBean assetsBean = UserUtils.getUserAssets();
            if (assetsBean != null) {
                myMoneyText.setText(assetsBean.getMyMoney());
                totalMoneyText.setText(assetsBean.getTotalMoney());
                scoreText.setText(getString(R.string.text_score, assetsBean.getScore()));
            }
            requestUserAssets();
        }
    }

    /**
     * Assigned in initViews. It is null until then.
     */
    private GridView gridView;

    /**
     * Depends on initViews having run. Its call to updateAssetViews, followed by the one in
     * onResume, means a fresh view sends two asset requests.
     */
    private void initGrid() {
        IconGridAdapter adapter = new IconGridAdapter(getActivity());
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AccountItemClickListener(this));
        updateAssetViews();
    }

    /**
     * Passes the screen title as the "title" string extra.
     */
    final void openBalanceFinancial() {
        Intent intent = new Intent(getActivity(), BalanceFinancialActivity.class);
        intent.putExtra("title", getString(R.string.account_balance_manager));
        startActivity(intent);
    }

    final void openBalanceSetting() {
        Intent intent = new Intent(getActivity(), BalanceFinancialSettinglActivity.class);
        intent.putExtra("title", getString(R.string.account_balance_setting));
        startActivity(intent);
    }


    /**
     * Builds the request with the host activity and a callback bound to this fragment, then adds
     * it to the shared RequestManager queue. The result arrives later, through the callback, not
     * from this method.
     */
    public void requestUserAssets() {
        DdgLog.debug(logTag,"-------------request userasset");
        RequestManager.getInstance().addToRequestQueue(ApiRequests.requestUserAssetsWithCallback(getActivity(), new AccountAssetsCallback(this)));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        View view = inflater.inflate(R.layout.fragment_account, container, false);
        initViews(view);
        initGrid();
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        DdgLog.debug(logTag, logTag + " onHiddenChanged , hidden = " + hidden);
        // Fragments switched by hide and show transactions do not get onResume, so a fragment that
        // becomes visible again updates its assets here.
        if (!hidden) {
            updateAssetViews();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        DdgLog.debug(logTag, logTag + " onResume");

        updateAssetViews();

    }
}
