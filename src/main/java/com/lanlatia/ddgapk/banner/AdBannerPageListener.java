/*
 * Keeps the banner's position in step with the pager and pauses auto-scroll during a manual drag.
 */
package com.lanlatia.ddgapk.banner;

import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;

class AdBannerPageListener implements OnPageChangeListener
{
    final AdBanner banner;

    AdBannerPageListener(AdBanner banner)
    {
        this.banner = banner;
    }

    @Override
    public void onPageScrollStateChanged(int state)
    {
        // When the pager settles after a drag, it snaps to currentPosition, already set by
        // onPageSelected, and restarts the timer; a drag while scrolling cancels the timer.
        if (state == ViewPager.SCROLL_STATE_IDLE && !banner.autoScrolling)
        {
            banner.showCurrentItem();
            banner.startAutoScroll();
        }
        else if (state == ViewPager.SCROLL_STATE_DRAGGING && banner.autoScrolling)
        {
            banner.stopAutoScroll();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
    }

    @Override
    public void onPageSelected(int position)
    {
        banner.currentPosition = position;
    }
}
