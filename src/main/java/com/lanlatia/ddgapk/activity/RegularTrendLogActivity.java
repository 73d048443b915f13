/*
 * Shows investment trend logs as three pages of RegularTrendLogFragment, given status 0, 1 and 2,
 * in a ViewPager paired with a SegmentView. Tab clicks and page swipes go to separate listener
 * classes built with this activity. Those classes can reach viewPager, segmentView and
 * currentIndex because these fields are package-private.
 */
package com.lanlatia.ddgapk.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;

import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.adapter.ViewPagerFragmentAdapter;
import com.lanlatia.ddgapk.fragment.RegularTrendLogFragment;
import com.lanlatia.ddgapk.api.AppHelper;
import com.lanlatia.ddgapk.widget.SegmentView;

import java.util.ArrayList;
import java.util.List;

/**
 * 稳步投资-投资动态
 */
public class RegularTrendLogActivity extends BaseFragmentActivity {

	private final static String TAG = RegularTrendLogActivity.class
			.getSimpleName();

	private List<Fragment> fragments;

	private RegularTrendLogFragment firstFragment;
	private RegularTrendLogFragment secondFragment;
	private RegularTrendLogFragment thirdFragment;
	ViewPager viewPager;
	SegmentView segmentView;
	int currentIndex;

	@Override
	public void initViews() {
		segmentView = (SegmentView) findViewById(R.id.segment_view);
		segmentView
				.setOnSegmentViewClickListener(new RegularTrendTabSelectListener(this));
		viewPager = (ViewPager) findViewById(R.id.viewpager_test);
		viewPager.setOnPageChangeListener(new RegularTrendPageChangeListener(this));

		// 初始化标题
		AppHelper.showTip(this, getString(R.string.regular_trend_log_title));
	}

	@Override
	public void initData() {
		// The list is created lazily; the fragments are appended after it, so list order fixes
		// page order.
		if (fragments == null) {
			fragments = new ArrayList<Fragment>();
		}
		firstFragment = new RegularTrendLogFragment();
		secondFragment = new RegularTrendLogFragment();
		thirdFragment = new RegularTrendLogFragment();

		// Each fragment's status equals its page position, e.g. page 1 holds the status-1
		// fragment.
		firstFragment.setStatus(0);
		secondFragment.setStatus(1);
		thirdFragment.setStatus(2);

		fragments.add(firstFragment);
		fragments.add(secondFragment);
		fragments.add(thirdFragment);
		FragmentManager fm = getSupportFragmentManager();
		ViewPagerFragmentAdapter adapter = new ViewPagerFragmentAdapter(fm,
				fragments);
		// A limit of 3 with three pages keeps every page alive once created, so switching tabs
		// does not recreate a fragment.
		viewPager.setOffscreenPageLimit(3);
		viewPager.setAdapter(adapter);
		currentIndex = 0;
		viewPager.setCurrentItem(currentIndex);
	}

	@Override
	public int getLayoutId() {
		// This layout must supply segment_view and viewpager_test for initViews.
		return R.layout.fragment_recieve_detail;
	}
}
