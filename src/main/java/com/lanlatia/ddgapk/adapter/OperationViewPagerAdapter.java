/*
 * Pages through a caller-supplied list of ImageViews, adding each one to the pager container when
 * its page is shown and removing it when the page is dropped. It reports zero pages until
 * setImages has been called, and it makes every page rebuild after a data change.
 */
package com.lanlatia.ddgapk.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

public class OperationViewPagerAdapter extends PagerAdapter {

	private List<ImageView> images;
	
	/**
	 * Stays true until setImages runs, so getCount can report zero without touching a list that
	 * was never set.
	 */
	private boolean unset = true;

	public List<ImageView> getImages() {
		return images;
	}

	public void setImages(List<ImageView> images) {
		this.images = images;
		unset = false;
	}
	
	

	@Override
	public int getCount() {
		return unset ? 0 : images.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageView view = null; 
		// A position past the end of the list adds nothing and returns null as the page key.
		if(position < images.size()){
			view = images.get(position);
			container.addView(view);
		}
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Removes the view instantiateItem added for this page; a refilled list may no longer
		// hold it.
		container.removeView((View) object);
	}
	
	/**
	 * 解决notify不更新问题
	 */
	@Override
	public int getItemPosition(Object object) {
		//notifyDataSetChanged后，停止滚动后由于ItemPosition返回了POSITION_UNCHANGED，
		//无法刷新view，所以返回POSITION_NONE，重新实例化view
		return POSITION_NONE;
	}

}
