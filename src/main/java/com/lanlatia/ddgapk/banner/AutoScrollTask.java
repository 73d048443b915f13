/*
 * Runs on the Timer thread and only posts message 1 to the banner's handler, which performs the
 * page change.
 */
package com.lanlatia.ddgapk.banner;

import android.os.Message;

import java.util.TimerTask;

class AutoScrollTask extends TimerTask
{
    final AdBanner banner;

    AutoScrollTask(AdBanner banner)
    {
        this.banner = banner;
    }

    @Override
    public void run()
    {
        Message msg = new Message();
        msg.what = 1;
        banner.scrollHandler.sendMessage(msg);
    }
}
