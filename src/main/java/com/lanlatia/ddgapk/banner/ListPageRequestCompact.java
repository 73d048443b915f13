/*
 * Hands path and params to the helper's PullRefreshCallback, with page and pageSize fixed at
 * construction. A body goes to onPageResponse. An entity reaches onPageEntity only on a first-page
 * load, when hasMore is false. A network error shows a toast.
 */
package com.lanlatia.ddgapk.banner;

import com.android.volley.VolleyError;
import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.api.ToastUtils;
import com.lanlatia.ddgapk.bean.pamEntity;
import com.lanlatia.ddgapk.request.BaseRequest;

import java.util.Map;

/**
 * Page request for AESENCRYPT2 with placeholders, built on BaseRequest. Every outcome stops the
 * spinner first.
 */
class ListPageRequestCompact extends BaseRequest
{
    final PullRefreshHelper helper;

    final int page;

    final int pageSize;

    ListPageRequestCompact(PullRefreshHelper helper, int page, int pageSize)
    {
        this.helper = helper;
        this.page = page;
        this.pageSize = pageSize;
    }

    @Override
    public String getPath()
    {
        return helper.callback.getPath();
    }

    @Override
    public void onError(VolleyError error)
    {
        helper.stopRefresh();
        ToastUtils.show(helper.context, R.string.toast_network_error, false);
    }

    @Override
    public void onEntity(pamEntity entity)
    {
        helper.stopRefresh();
        // Next-page loads set hasMore to true, so their entities are not forwarded.
        if (!helper.hasMore)
        {
            helper.callback.onPageEntity(entity);
        }
    }

    @Override
    public void onResponse(String resText)
    {
        helper.stopRefresh();
        helper.callback.onPageResponse(resText);
    }

    @Override
    public Map<String, Object> getParams()
    {
        // With page 3 and pageSize 20, the callback receives exactly those two values.
        return helper.callback.getPageParams(page, pageSize);
    }
}
