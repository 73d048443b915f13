/*
 * Connects a PullToRefreshListView in Mode.BOTH to paged requests, chosen by encryption type and
 * placeholder flag. Pull gestures go through PullRefreshListener to submitRequest, which checks
 * the network, starts a 6 s timeout that ends the spinner, and queues the request. The load
 * methods queue page requests directly. The hasMore flag, set before each load, tells the request
 * callbacks whether the result is a first page. stopRefresh posts the spinner stop onto the
 * helper's handler.
 */
package com.lanlatia.ddgapk.banner;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.ListAdapter;

import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.RequestManager;
import com.lanlatia.ddgapk.api.ApiRequest;
import com.lanlatia.ddgapk.api.ApiRequests;
import com.lanlatia.ddgapk.api.DdgLog;
import com.lanlatia.ddgapk.api.NetworkUtils;
import com.lanlatia.ddgapk.api.ToastUtils;
import com.lanlatia.ddgapk.request.EncryptType;
import com.lanlatia.ddgapk.request.PostStringRequest;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

/**
 * Wires a pull-to-refresh list to paged requests. Pulling down reloads page 1; pulling up asks for
 * the next page of 20. The actual paths, params and result handling come from the PullRefreshCallback
 * callback.
 */
public class PullRefreshHelper
{
    PullRefreshCallback callback;

    /**
     * False for a first-page load and true for a next-page load; the request classes read it when
     * an entity arrives.
     */
    boolean hasMore;

    /**
     * Inflated by PlaceholderPageRequest the first time a first-page entity arrives, then kept.
     */
    View emptyView;

    PullToRefreshListView listView;

    /**
     * Bound to the looper of the thread that built the helper, so stopRefresh can be called from
     * any thread.
     */
    private Handler handler = new Handler();

    EncryptType requestMode = EncryptType.AESENCRYPT;

    boolean usePlaceholder = true;

    Context context;

    public PullRefreshHelper(Context context, PullToRefreshListView listView, PullRefreshCallback callback)
    {
        this(context, listView, callback, EncryptType.AESENCRYPT, true);
    }

    public PullRefreshHelper(Context context, PullToRefreshListView listView, PullRefreshCallback callback, EncryptType mode, boolean usePlaceholder)
    {
        this.listView = listView;
        this.callback = callback;
        this.context = context;
        this.requestMode = mode;
        this.usePlaceholder = usePlaceholder;

        setupRefresh();
    }

    /**
     * By usePlaceholder, AESENCRYPT picks PlaceholderPageRequest or ListPageRequest, and
     * AESENCRYPT2 picks ListPageRequestCompact or ListPageRequestAsync. The chosen request then
     * goes through ApiRequests.sendRequest.
     */
    final PostStringRequest createRequest(EncryptType mode, boolean usePlaceholder, int page, int pageSize)
    {
        ApiRequest request = null;

        if (EncryptType.AESENCRYPT == mode)
        {
            request = usePlaceholder ? new PlaceholderPageRequest(this, page, pageSize) : new ListPageRequest(this, page, pageSize);
        }
        else if (EncryptType.AESENCRYPT2 == mode)
        {
            request = usePlaceholder ? new ListPageRequestCompact(this, page, pageSize) : new ListPageRequestAsync(this, page, pageSize);
        }

        return ApiRequests.sendRequest(context, request, false);
    }

    /**
     * Ends a scroll view's refresh only when one is showing; a null view is ignored.
     */
    public static void stopScrollRefresh(PullToRefreshScrollView scrollView)
    {
        if (scrollView != null && scrollView.isRefreshing())
        {
            scrollView.onRefreshComplete();
        }
    }

    /**
     * Unlike submitRequest, this skips the network check and the timeout, and does nothing without
     * a callback.
     */
    private void loadPage(int page, int pageSize)
    {
        if (callback != null)
        {
            RequestManager.getInstance().addToRequestQueue(createRequest(requestMode, usePlaceholder, page, pageSize));
        }
    }

    private void startRequest(PostStringRequest request)
    {
        if (request != null)
        {
            // The timer only ends the spinner after 6 s; the request itself stays queued.
            CountDownTimer timer = new TimeoutCountDownTimer(this, 6000, 1000);
            timer.start();
            RequestManager.getInstance().addToRequestQueue(request);
        }
        else
        {
            stopRefresh();
        }
    }

    private void setupRefresh()
    {
        listView.setOnRefreshListener(new PullRefreshListener(this));
        listView.setMode(Mode.BOTH);
    }

    /**
     * Derives the next page from the rows already shown, with 20 rows per page and two subtracted
     * from the adapter's count.
     */
    final PostStringRequest buildNextPageRequest()
    {
        ListAdapter adapter = listView.getRefreshableView().getAdapter();
        if (adapter != null)
        {
            int count = adapter.getCount() - 2;
            // Adapter count 42 gives count 40 and page 3, a full page boundary, so page 3 is
            // requested. Count 35 gives page 2 with remainder 15, so the last page was partial and
            // the toast shows instead. Any count below 20, even -2 from an empty adapter, gives
            // page 1.
            int page = count / 20 + 1;

            DdgLog.debug("PullRefreshHelper", " adapter.getCount() = " + count + "page = " + page);

            if (1 == page)
            {
                // Fewer than 20 rows means page 1 is reloaded as a first-page load.
                hasMore = false;
                return createRequest(requestMode, usePlaceholder, page, 20);
            }

            hasMore = true;
            if (count % 20 == 0)
            {
                return createRequest(requestMode, usePlaceholder, page, 20);
            }
            else
            {
                ToastUtils.show(context, context.getString(R.string.toast_last_page), false);
            }
        }

        // A null result makes submitRequest just stop the spinner.
        return null;
    }

    private void showLoadError()
    {
        ToastUtils.show(context, context.getString(R.string.toast_network_error), false);
        stopRefresh();
    }

    /**
     * Loads any page as a first-page load, since hasMore is cleared.
     */
    public void loadPageRange(int page, int pageSize)
    {
        hasMore = false;
        loadPage(page, pageSize);
    }

    public void submitRequest(PostStringRequest request)
    {
        if (request == null)
        {
            stopRefresh();
        }
        else
        {
            if (NetworkUtils.isNetworkAvailable())
            {
                startRequest(request);
            }
            else
            {
                showLoadError();
            }
        }
    }

    public void setHasMore(boolean value)
    {
        hasMore = value;
    }

    public boolean getHasMore()
    {
        return hasMore;
    }

    /**
     * Both first-page loads clear hasMore, so the entity callback fires for page 1.
     */
    public void loadFirstPage()
    {
        hasMore = false;
        loadPage(1, 20);
    }

    public void refreshFirstPage()
    {
        hasMore = false;
        loadPage(1, 20);
    }

    /**
     * Posting makes the stop run on the handler's thread. StopRefreshTask then ends the spinner
     * only if it is still refreshing, so repeated calls from the timeout and the response have no
     * further effect.
     */
    public void stopRefresh()
    {
        if (listView != null)
        {
            handler.post(new StopRefreshTask(this));
        }
    }
}
