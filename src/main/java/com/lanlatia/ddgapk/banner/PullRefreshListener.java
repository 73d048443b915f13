/*
 * Routes pull gestures: pulling down builds a page-1 request and pulling up asks the helper for
 * the next page, and both go through submitRequest.
 */
package com.lanlatia.ddgapk.banner;

import android.widget.ListView;

import com.lanlatia.ddgapk.request.PostStringRequest;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

class PullRefreshListener implements OnRefreshListener2<ListView>
{
    final PullRefreshHelper helper;

    PullRefreshListener(PullRefreshHelper helper)
    {
        this.helper = helper;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
    {
        PostStringRequest request = helper.createRequest(helper.requestMode, helper.usePlaceholder, 1, 20);

        // Cleared before submitting, so the response counts as a first-page load.
        helper.hasMore = false;
        helper.submitRequest(request);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView)
    {
        // A null request here, returned for a partial last page, just stops the spinner.
        helper.submitRequest(helper.buildNextPageRequest());
    }
}
