/*
 * Ends the list's refresh animation when it is still refreshing; stopRefresh posts it to run on
 * the helper's handler thread.
 */
package com.lanlatia.ddgapk.banner;

class StopRefreshTask implements Runnable
{
    final PullRefreshHelper helper;

    StopRefreshTask(PullRefreshHelper helper)
    {
        this.helper = helper;
    }

    @Override
    public void run()
    {
        if (helper.listView.isRefreshing())
        {
            helper.listView.onRefreshComplete();
        }
    }
}
