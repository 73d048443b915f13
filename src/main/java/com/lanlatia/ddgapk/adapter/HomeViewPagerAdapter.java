/*
 * Supplies fragment pages to a ViewPager from a fragment list, reporting zero pages while that
 * list is null and passing page destruction straight to FragmentPagerAdapter.
 */
package com.lanlatia.ddgapk.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.List;

public class HomeViewPagerAdapter extends FragmentPagerAdapter {
	private List<Fragment> fragments;

	protected HomeViewPagerAdapter() {
		super(null);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		super.destroyItem(container, position, object);
	}

	@Override
	public int getCount() {
		return (fragments == null) ? 0 : fragments.size();
	}

	@Override
	public Fragment getItem(int position) {
		// A null or empty list yields a null fragment instead of an index error.
		return ((fragments == null) || (fragments.size() == 0)) ? null
				: fragments.get(position);
	}
}
