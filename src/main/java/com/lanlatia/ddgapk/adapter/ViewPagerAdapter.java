/*
 * Pages through a list of views given at construction. The view for a position is inserted at
 * index 0 of the pager when its page is shown and removed when the page is dropped. saveState
 * returns null and restoreState does nothing, so no pager state survives recreation. The activity
 * argument is not stored.
 */
package com.lanlatia.ddgapk.adapter;

import android.app.Activity;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {
	
    // 界面列表  
    private List<View> views;  
   
    public ViewPagerAdapter (List<View> views,Activity activity){  
    	this.views = views;  
    }

	@Override
	public int getCount() {
	        // A null list gives zero pages.
	        if (views != null)  
	        {  
	            return views.size();  
	        }  
	          
	        return 0; 
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
	
	@Override  
    public void startUpdate(View container)  
    {  
          
    }  
  
  
    /**
     * Uses the View-based overloads and casts the container to ViewPager, so any other container
     * type throws ClassCastException.
     */
    @Override  
    public Object instantiateItem(View container, int position)  
    {  
        ((ViewPager) container).addView(views.get(position), 0);  
  
        return views.get(position);  
    }  
  
    /**
     * Removes the view found at the list position rather than the passed object, so the list must
     * not change while its pages are attached.
     */
    @Override  
    public void destroyItem(View container, int position, Object object)  
    {  
        ((ViewPager) container).removeView(views.get(position));  
    }  
  
  
    @Override  
    public void finishUpdate(View container)  
    {  
    }  
  
    @Override  
    public Parcelable saveState()  
    {  
        return null;  
    }  
  
    @Override  
    public void restoreState(Parcelable state, ClassLoader loader)  
    {  
          
    }  

}
