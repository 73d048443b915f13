/*
 * Shows debt transfer records as four pages, TransferDebtAvailable, TransferDebtIng,
 * TransferDebtOut and TransferDebtBuy in that order, in a ViewPager tied to a SegmentView. The
 * screen opens on index 1. Tab clicks, page changes and the header filter button go to listener
 * classes built with this activity. refreshAll reloads the first two lists and returns to index 1.
 * onActivityResult calls refreshAll when a child started with request code 1 returns RESULT_OK.
 */
package com.lanlatia.ddgapk.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.adapter.ViewPagerFragmentAdapter;
import com.lanlatia.ddgapk.fragment.TransferDebtAvailable;
import com.lanlatia.ddgapk.fragment.TransferDebtBuy;
import com.lanlatia.ddgapk.fragment.TransferDebtIng;
import com.lanlatia.ddgapk.fragment.TransferDebtOut;
import com.lanlatia.ddgapk.api.AppHelper;
import com.lanlatia.ddgapk.api.DdgLog;
import com.lanlatia.ddgapk.widget.SegmentView;

import java.util.ArrayList;
import java.util.List;

/**
 * 债权转让
 * 
 */
public class TransferDebt extends BaseFragmentActivity {

	final static String TAG = TransferDebt.class.getSimpleName();

	private List<Fragment> fragments;

	private TransferDebtAvailable availableFragment;
	private TransferDebtIng ingFragment;
	ViewPager viewPager;
	SegmentView segmentView;
	int currentIndex;
	/**
	 * The overflow image is turned into a filter icon in initData; clicks land on the surrounding
	 * layout, not the image.
	 */
	private ImageView headerIcon;

	@Override
	public void initViews() {
		// 债权转让
		segmentView = (SegmentView) findViewById(R.id.segment_view);
		segmentView
				.setOnSegmentViewClickListener(new DebtPageSelectListener(this));
		viewPager = (ViewPager) findViewById(R.id.viewpager_test);
		viewPager.setOnPageChangeListener(new TransferPageListener(this));

		AppHelper.showTip(this, getIntent().getStringExtra("title"));
		LinearLayout buttonLayout = (LinearLayout) findViewById(R.id.right_install_button_layout);
		headerIcon = (ImageView) findViewById(R.id.overflow_button);
		buttonLayout.setOnClickListener(new TransferConditionClickListener(this));
	}

	/**
	 * 更新Tab状态
	 */
	private void updateTab() {
		// Page and tab are set from the same index so they stay in step; callers must set
		// currentIndex first.
		viewPager.setCurrentItem(currentIndex);
		segmentView.selectTab(currentIndex);
	}

	@Override
	public void initData() {
		DdgLog.debug(TAG, "=======TransferDebt initData=======");

		headerIcon.setImageResource(R.drawable.filter_icon);
		headerIcon.setVisibility(View.VISIBLE);
		// 债权
		if (fragments == null) {
			fragments = new ArrayList<Fragment>();
		}
		availableFragment = new TransferDebtAvailable();
		ingFragment = new TransferDebtIng();
		TransferDebtOut outFragment = new TransferDebtOut();
		TransferDebtBuy buyFragment = new TransferDebtBuy();
		fragments.add(availableFragment);
		fragments.add(ingFragment);
		fragments.add(outFragment);
		fragments.add(buyFragment);
		FragmentManager fm = getSupportFragmentManager();
		ViewPagerFragmentAdapter adapter = new ViewPagerFragmentAdapter(fm,
				fragments);
		// The limit equals the page count, 4, so no page is torn down while another is shown.
		viewPager.setOffscreenPageLimit(fragments.size());
		viewPager.setAdapter(adapter);
		// Index 1 is ingFragment, the second one added, so the screen opens on it.
		currentIndex = 1;
		updateTab();
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_recieve_transfer_debt;
	}

	/**
	 * 刷新两个列表
	 */
	public void refreshAll() {
		// The null checks cover a call before initData has created the fragments.
		if (ingFragment != null) {
			ingFragment.refreshData();
		}
		if (availableFragment != null) {
			availableFragment.refreshData();
		}
		// After refreshing, the view returns to index 1 whatever page was showing.
		currentIndex = 1;
		updateTab();
	}

	/**
	 * Reloads only ingFragment and leaves the selected page unchanged.
	 */
	public void refreshIng() {
		if (ingFragment != null) {
			ingFragment.refreshData();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		DdgLog.debug(TAG, "requestCode:" + requestCode + " ,resultCode:"
				+ resultCode);
		// Any other request code or result is only logged.
		if (requestCode == 1 && resultCode == RESULT_OK) {
			DdgLog.debug(TAG, "DEBT_TRANSFERRESULT_OK");
			refreshAll();
		}
	}

}
