/*
 * Supplies a list of fragments to a ViewPager through FragmentPagerAdapter. The base class calls
 * getItem for each page position and keeps the fragment to reattach later. Page titles come from
 * the base class, and each instantiation is logged before delegating.
 */
package com.lanlatia.ddgapk.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.lanlatia.ddgapk.api.DdgLog;

import java.util.List;

public class ViewPagerFragmentAdapter extends FragmentPagerAdapter {
	static private final String TAG = ViewPagerFragmentAdapter.class.getSimpleName();
	private List<Fragment> fragments;

	public ViewPagerFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
		 super(fm);
		this.fragments = fragments;
	}

	@Override
	public int getCount() {
		return (fragments == null) ? 0 : fragments.size();
	}

	@Override
	public Fragment getItem(int position) {
		// A null or empty list yields a null fragment; any other out-of-range position throws.
		return ((fragments == null) || (fragments.size() == 0)) ? null
				: fragments.get(position);
	}
	
	@Override
	public CharSequence getPageTitle(int position) {
		return super.getPageTitle(position);
	}
	
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		DdgLog.debug(TAG, "home instantiateItem");
		return super.instantiateItem(container, position);
	}
}
