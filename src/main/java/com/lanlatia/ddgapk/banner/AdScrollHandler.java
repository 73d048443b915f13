/*
 * Advances the banner by one page for each message whose what is 1, wrapping at adCount.
 */
package com.lanlatia.ddgapk.banner;

import android.os.Handler;
import android.os.Message;

class AdScrollHandler extends Handler
{
    final AdBanner banner;

    AdScrollHandler(AdBanner banner)
    {
        this.banner = banner;
    }

    @Override
    public void handleMessage(Message msg)
    {
        switch (msg.what)
        {
        case 1:
            banner.currentPosition++;
            // With adCount 3 and position 2, the next step gives 3 % 3 = 0, back to the first
            // page.
            banner.currentPosition = banner.currentPosition % banner.adCount;
            banner.viewPager.setCurrentItem(banner.currentPosition);
            break;
        default:
            break;
        }

        super.handleMessage(msg);
    }
}
