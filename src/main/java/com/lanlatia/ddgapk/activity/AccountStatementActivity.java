/*
 * Statement screen with a segment bar above a ViewPager of eight AccountStatementFragment pages,
 * each given its own status code. initViews wires the bar, the pager and their listeners. initData
 * builds the pages and attaches the adapter. It then picks the starting tab from the intent's type
 * extra and moves the bar and the pager to it together.
 */
package com.lanlatia.ddgapk.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.widget.HorizontalScrollView;

import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.adapter.ViewPagerFragmentAdapter;
import com.lanlatia.ddgapk.api.AppHelper;
import com.lanlatia.ddgapk.fragment.AccountStatementFragment;
import com.lanlatia.ddgapk.widget.SegmentView;

import java.util.ArrayList;
import java.util.List;

public class AccountStatementActivity extends BaseFragmentActivity {
	static final String TAG = AccountStatementActivity.class.getSimpleName();


	HorizontalScrollView segmentScroll;
	int segmentIndex;
	int scrollPosition;
	SegmentView segmentView;
	ViewPager viewPager;
	int initialTab;
	private List<Fragment> fragments;
	private ViewPagerFragmentAdapter pagerAdapter;
	private AccountStatementFragment balanceFg0;
	private AccountStatementFragment balanceFg1;
	private AccountStatementFragment balanceFg3;
	private AccountStatementFragment balanceFg4;
	private AccountStatementFragment balanceFg5;
	private AccountStatementFragment balanceFg6;
	private AccountStatementFragment balanceFg7;
	private AccountStatementFragment balanceFg8;


	/**
	 * Moves the pager and the segment bar to the same index so they start in step. It is called
	 * after setAdapter, so the pager has pages to move to.
	 */
	private void selectInitialTab() {
		viewPager.setCurrentItem(initialTab);
		segmentView.selectTab(initialTab);
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_statement;
	}
	@Override
	public void initViews() {
		segmentScroll = (HorizontalScrollView) findViewById(R.id.segment_scroll);
				segmentScroll.getViewTreeObserver().addOnGlobalLayoutListener(new StatementHeaderLayoutListener(this));
		segmentView = (SegmentView) findViewById(R.id.segment);
				segmentView.getViewTreeObserver().addOnGlobalLayoutListener(new StatementSegmentLayoutListener(this));
		segmentView.setOnSegmentViewClickListener(new StatementTabSelectListener(this));
		viewPager = (ViewPager) findViewById(R.id.view_pager);
		viewPager.setOnPageChangeListener(new StatementPageChangeListener(this));

		AppHelper.showTip(this, getString(R.string.statement_str));
	}
	
	@Override
	public void initData() {
		if (fragments == null) {
			fragments = new ArrayList<Fragment>();
		}
		
		balanceFg0 = new AccountStatementFragment();
		balanceFg1 = new AccountStatementFragment();
		balanceFg3 = new AccountStatementFragment();
		balanceFg4 = new AccountStatementFragment();
		balanceFg5 = new AccountStatementFragment();
		balanceFg6 = new AccountStatementFragment();
		balanceFg7 = new AccountStatementFragment();
		balanceFg8 = new AccountStatementFragment();
		
		// The statuses are 0, 1 and 3 to 8, with no 2. List index and status therefore differ from
		// index 2 on: index 2 holds status 3 and index 7 holds status 8.
		balanceFg0.setStatus(0);
		balanceFg1.setStatus(1);
		balanceFg3.setStatus(3);
		balanceFg4.setStatus(4);
		balanceFg5.setStatus(5);
		balanceFg6.setStatus(6);
		balanceFg7.setStatus(7);
		balanceFg8.setStatus(8);
		
		
		fragments.add(balanceFg0);
		fragments.add(balanceFg1);
		fragments.add(balanceFg3);
		fragments.add(balanceFg4);
		fragments.add(balanceFg5);
		fragments.add(balanceFg6);
		fragments.add(balanceFg7);
		fragments.add(balanceFg8);
		
		// The pager keeps as many offscreen pages as there are fragments (8), so no page is
		// destroyed while swiping.
		FragmentManager m = getSupportFragmentManager();
		pagerAdapter = new ViewPagerFragmentAdapter(m, fragments);
		
		//设置viewpager预加载的界面数
		viewPager.setOffscreenPageLimit(fragments.size());
		
		viewPager.setAdapter(pagerAdapter);
		
		// A type of "calplan" selects index 0 and "endplan" selects index 2, the status-3 page. No
		// type selects 0. Any other value leaves initialTab unchanged, which is 0 on the first
		// run.
		String type = getIntent().getStringExtra("type");
		if (!TextUtils.isEmpty(type)) {
			if (type.equals("calplan")) {
				initialTab = 0;
			}else if (type.equals("endplan")) {
				initialTab = 2;
			}
		} else{
			initialTab = 0;
		}
		selectInitialTab();
		
	}
	
	
}
