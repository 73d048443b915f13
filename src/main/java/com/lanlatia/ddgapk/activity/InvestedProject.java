/*
 * Shows the user's invested projects on three swipeable pages, each an InvestProjectFragment with
 * its own status, and keeps a segment control in step with the pager. initData builds the pages,
 * picks the start page from the intent's type extra and aligns both controls through
 * syncTabSelection. The listeners set in initViews handle later taps and swipes, and initData
 * relies on viewPager having been found there first.
 */
package com.lanlatia.ddgapk.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import com.lanlatia.ddgapk.AppState;
import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.adapter.ViewPagerFragmentAdapter;
import com.lanlatia.ddgapk.api.AppHelper;
import com.lanlatia.ddgapk.api.DdgLog;
import com.lanlatia.ddgapk.fragment.InvestProjectFragment;
import com.lanlatia.ddgapk.widget.SegmentView;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述:已投项目管理
 * 
 */
public class InvestedProject extends BaseFragmentActivity {
	final static String TAG = InvestedProject.class.getSimpleName();

	private ViewPagerFragmentAdapter pagerAdapter;
	private List<Fragment> fragmentList;
	private InvestProjectFragment firstFragment;
	private InvestProjectFragment secondFragment;
	private InvestProjectFragment thirdFragment;
	
	// 当前页
	int currentPage;

	ViewPager viewPager;
	SegmentView segmentView;

	/**
	 * Moves the pager and highlights the matching segment, so both controls show currentPage.
	 */
	private void syncTabSelection() {
		viewPager.setCurrentItem(currentPage);
		segmentView.selectTab(currentPage);
	}

	@Override
	public void initViews() {
		segmentView = (SegmentView) findViewById(R.id.segment_view);
		segmentView
				.setOnSegmentViewClickListener(new InvestedProjectPageListener(
						this));
		viewPager = (ViewPager) findViewById(R.id.invest_projects_pager);
		viewPager
				.setOnPageChangeListener(new InvestedProjectPageChangeListener(
						this));
		AppHelper.showTip(this, getString(R.string.invest_tip));
	}

	@Override
	public void initData() {
		if (fragmentList == null) {
			fragmentList = new ArrayList<Fragment>();
		}
		firstFragment = new InvestProjectFragment();
		secondFragment = new InvestProjectFragment();
		thirdFragment = new InvestProjectFragment();
		// Page order and status codes: page 0 uses status 2, page 1 uses status 1 and page 2 uses
		// status 3.
		firstFragment.setStatus(2);
		secondFragment.setStatus(1);
		thirdFragment.setStatus(3);
		fragmentList.add(firstFragment);
		fragmentList.add(secondFragment);
		fragmentList.add(thirdFragment);
		FragmentManager fm = getSupportFragmentManager();
		pagerAdapter = new ViewPagerFragmentAdapter(fm, fragmentList);
		// A limit of 3 keeps every page's fragment alive while the user switches among the three.
		viewPager.setOffscreenPageLimit(3);
		viewPager.setAdapter(pagerAdapter);

		Intent intent = getIntent();
		// calplan opens page 0, endplan opens page 2, and a missing or empty type opens page 1.
		// Any other non-empty value leaves currentPage at its default of 0.
		String type = intent.getStringExtra("type");
		if (!TextUtils.isEmpty(type)) {
			if (type.equals("calplan")) {
				currentPage = 0;
			} else if (type.equals("endplan")) {
				currentPage = 2;
			}
		} else {
			currentPage = 1;
		}
		syncTabSelection();
	}

	@Override
	public int getLayoutId() {
		return R.layout.invested_project;
	}

	@Override
	protected void onDestroy() {
		DdgLog.debug(TAG, " InvestedProject onDestroy");
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		DdgLog.debug(TAG, " InvestedProject onResume");
		// The notification flag is consumed once: it sets isInvestedProjectLaunch for this resume and is cleared, so the
		// next resume sets isInvestedProjectLaunch to false.
		if (AppState.clickNotification) {
			AppState.isInvestedProjectLaunch = true;
			AppState.clickNotification = false;
		} else {
			AppState.isInvestedProjectLaunch = false;
		}

		super.onResume();
	}
}
