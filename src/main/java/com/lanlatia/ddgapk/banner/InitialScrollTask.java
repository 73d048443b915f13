/*
 * Timer task that, when fired, asks the banner's scroll handler to advance; sending a Message
 * moves the work from the Timer thread onto the handler's thread.
 */
package com.lanlatia.ddgapk.banner;

import android.os.Message;

import java.util.TimerTask;

/**
 * The first scroll task. Like AutoScrollTask, it posts message 1 to the handler from the Timer's
 * thread.
 */
class InitialScrollTask extends TimerTask
{
    final AdBanner banner;

    InitialScrollTask(AdBanner banner)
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
