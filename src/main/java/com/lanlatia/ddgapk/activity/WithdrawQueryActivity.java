/*
 * Shows withdrawal records in three WithdrawQueryFragment pages, linked to a SegmentView through
 * WithdrawTabSelectListener and WithdrawPageChangeListener. The action button is handled by
 * WithdrawClickListener. A successful return from setting a pay password starts WithdrawAcitivity,
 * and a successful withdrawal refreshes the first page.
 */
package com.lanlatia.ddgapk.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.adapter.ViewPagerFragmentAdapter;
import com.lanlatia.ddgapk.fragment.ManagerFinancial;
import com.lanlatia.ddgapk.fragment.WithdrawQueryFragment;
import com.lanlatia.ddgapk.api.AppHelper;
import com.lanlatia.ddgapk.api.DdgLog;
import com.lanlatia.ddgapk.widget.SegmentView;

import java.util.ArrayList;
import java.util.List;

public class WithdrawQueryActivity extends BaseFragmentActivity {

    private static final String TAG = WithdrawQueryActivity.class.getSimpleName();
    ViewPager viewPager;

    SegmentView segmentView;
    /**
     * Request code 17, used both when starting WithdrawAcitivity and when matching its result.
     */
    public static int withdrawRequestCode = 17;

    private List<Fragment> fragments;
    private TextView actionButton;
    private WithdrawQueryFragment firstFragment;
    int currentPage = 0;
    private WithdrawQueryFragment secondFragment;
    private WithdrawQueryFragment allFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdraw_query;
    }

    @Override
    public void initViews() {
        segmentView = (SegmentView) findViewById(R.id.segment_view);
        segmentView.setOnSegmentViewClickListener(new WithdrawTabSelectListener(this));
        viewPager = (ViewPager) findViewById(R.id.withdraw_pager);
        viewPager.setOnPageChangeListener(new WithdrawPageChangeListener(this));
        AppHelper.showTipWithSubtitle(this, getString(R.string.bank_info), getString(R.string.withdraw_tip));
        actionButton = (TextView) findViewById(R.id.common_btn_action);
        actionButton.setOnClickListener(new WithdrawClickListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Setting a pay password with RESULT_OK continues straight into the withdrawal screen; any
        // other result does nothing.
        if (ManagerFinancial.REQUEST_SET_PAY_PWD == requestCode) {
            DdgLog.debug(TAG, "设置支付密码返回--");
            if (resultCode == Activity.RESULT_OK) {
                Intent intent = new Intent(this, WithdrawAcitivity.class);
                startActivityForResult(intent, withdrawRequestCode);
            }
        } else if (withdrawRequestCode == requestCode) {
            // Only the first page, status 0, is refreshed after a successful withdrawal; the other
            // two pages keep their data.
            if (resultCode == Activity.RESULT_OK) {
                if (firstFragment != null) {
                    firstFragment.refreshData();
                }
            }
        }
    }

    @Override
    public void initData() {
        // fragments is created only when null, and the three pages are appended to it below.
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        firstFragment = new WithdrawQueryFragment();
        allFragment = new WithdrawQueryFragment();
        secondFragment = new WithdrawQueryFragment();
        // Pages 0, 1 and 2 get statuses 0, -1 and 1, so a page's index and its status match only
        // on page 0.
        firstFragment.setStatus(0);
        allFragment.setStatus(-1);
        secondFragment.setStatus(1);
        fragments.add(firstFragment);
        fragments.add(allFragment);
        fragments.add(secondFragment);
        FragmentManager fragmentManager = getSupportFragmentManager();
        ViewPagerFragmentAdapter fragmentPagerAdapter = new ViewPagerFragmentAdapter(fragmentManager, fragments);
        // An off-screen limit of 3 covers every neighbour of each of the three pages, so the pager
        // keeps all of them alive while swiping.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(fragmentPagerAdapter);
        // currentPage is reset together with the pager so both start at page 0.
        currentPage = 0;
        viewPager.setCurrentItem(currentPage);
        actionButton.setText(R.string.withdraw_tip);
        actionButton.setTextColor(getResources().getColor(R.color.tab_bg_color));
        actionButton.setVisibility(View.VISIBLE);
    }
}
