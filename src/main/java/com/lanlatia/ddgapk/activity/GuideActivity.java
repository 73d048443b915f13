/*
 * Shows a three-page first-run guide in a ViewPager. The pages are inflated in initViews, and the
 * last page carries a button wired to GuideClickListener. onPageSelected keeps currentPage in step
 * with the pager. goToHome opens HomeActivity and closes the guide, and markFirstInDone stores
 * isFirstIn as false in the "first_pref" preferences.
 */
package com.lanlatia.ddgapk.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.adapter.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("InflateParams")
public class GuideActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

	private ViewPager viewPager;
	private ViewPagerAdapter pagerAdapter;

	private List<View> pageViews;

	private int currentPage;

	@Override
	public int getLayoutId() {
		return R.layout.activity_first;
	}

	@Override
	public void initViews() {

		LayoutInflater inflater = LayoutInflater.from(this);

		pageViews = new ArrayList<View>();

		// The pages are added in this order: view_guide_one, view_guide_three, then
		// view_guide_two. The page with the experience button is therefore the last one.
		pageViews.add(inflater.inflate(R.layout.view_guide_one, null));
		pageViews.add(inflater.inflate(R.layout.view_guide_three, null));
		View mainView = inflater.inflate(R.layout.view_guide_two, null);
		ImageView experienceButton = (ImageView) mainView
				.findViewById(R.id.id_txt_experience);
		experienceButton.setOnClickListener(new GuideClickListener(
				GuideActivity.this));
		pageViews.add(mainView);

		pagerAdapter = new ViewPagerAdapter(pageViews, this);
		viewPager = (ViewPager) findViewById(R.id.guidePages);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(this);
	}

	@Override
	public void initData() {
		resetCurrentPage();
	}

	private void setCurrentPage(int currentPage) {
		// Positions outside the page list are ignored; with three pages only 0 to 2 are accepted,
		// so -1 or 3 change nothing.
		if (currentPage < 0 || currentPage > pageViews.size() - 1) {
			return;
		}
		if (this.currentPage != currentPage) {
			this.currentPage = currentPage;
		}
	}

	private void resetCurrentPage() {
		currentPage = 0;
	}

	final void goToHome() {
		startActivity(new Intent(GuideActivity.this, HomeActivity.class));
		// finish removes the guide, so going back from the home screen does not return to it.
		finish();
	}

	/** 把初次运行标志设为false */
	final void markFirstInDone() {
		SharedPreferences pref = getSharedPreferences("first_pref",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putBoolean("isFirstIn", false);
		// commit writes synchronously and returns a success flag, which is ignored here.
		editor.commit();
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		setCurrentPage(position);
	}
}
