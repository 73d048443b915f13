/*
 * Trend log screen with a segment bar above a ViewPager of three ActiveTrendLogFragment pages,
 * given types -1, 0 and 1 in that order. The bar and the pager each get a listener holding this
 * activity. initData builds the pages and the adapter and starts on the first page.
 */
package com.lanlatia.ddgapk.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;

import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.adapter.ViewPagerFragmentAdapter;
import com.lanlatia.ddgapk.api.AppHelper;
import com.lanlatia.ddgapk.fragment.ActiveTrendLogFragment;
import com.lanlatia.ddgapk.widget.SegmentView;

import java.util.ArrayList;
import java.util.List;

public class ActiveTrendLogActivity extends BaseFragmentActivity {
	private static final String TAG = ActiveTrendLogActivity.class.getSimpleName();

	
	int initialTab;
	SegmentView segmentView;
	ViewPager viewPager;
	private List<Fragment> fragments;
	private ActiveTrendLogFragment trendFg0;
	private ActiveTrendLogFragment trendFg1;
	private ActiveTrendLogFragment trendFg2;

	@Override
	public int getLayoutId() {
		return R.layout.fragment_active_top;
	}
	@Override
	public void initViews() {
		segmentView = (SegmentView) findViewById(R.id.segment);
		segmentView.setOnSegmentViewClickListener(new ActiveTrendTabSelectListener(this));
		viewPager = (ViewPager) findViewById(R.id.view_pager);
		viewPager.setOnPageChangeListener(new ActiveTrendPageChangeListener(this));

		AppHelper.showTip(this, getString(R.string.trend_log));
	}
	
	@Override
	public void initData() {
		if (fragments == null) {
			fragments = new ArrayList<Fragment>();
		}
		
		trendFg0 = new ActiveTrendLogFragment();
		trendFg1 = new ActiveTrendLogFragment();
		trendFg2 = new ActiveTrendLogFragment();
		
		// Page index and type are offset by one: index 0 holds type -1 and index 2 holds type 1.
		trendFg0.setType(-1);
		trendFg1.setType(0);
		trendFg2.setType(1);

		fragments.add(trendFg0);
		fragments.add(trendFg1);
		fragments.add(trendFg2);
		
		FragmentManager m = getSupportFragmentManager();
		ViewPagerFragmentAdapter pagerAdapter = new ViewPagerFragmentAdapter(m, fragments);
		
		// A limit of 3 covers all three pages, so none is destroyed while swiping.
		viewPager.setOffscreenPageLimit(3);
		
		viewPager.setAdapter(pagerAdapter);
		
		// initialTab is always 0 here. Only the pager is moved; the segment bar is not.
		initialTab = 0;
		viewPager.setCurrentItem(initialTab);
		
		
	}
	
	
}
