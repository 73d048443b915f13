/*
 * Page request used for AESENCRYPT with placeholders. Path and params come from the helper's
 * callback, and each outcome stops the refresh spinner first. On a first-page entity, it makes
 * sure the list has an empty view before passing the entity on. Responses go to onPageResponse,
 * and errors show a network toast.
 */
package com.lanlatia.ddgapk.banner;

import android.view.LayoutInflater;
import android.widget.ListView;

import com.android.volley.VolleyError;
import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.api.ToastUtils;
import com.lanlatia.ddgapk.bean.pamEntity;
import com.lanlatia.ddgapk.request.DefaultCallback;

import java.util.Map;

class PlaceholderPageRequest extends DefaultCallback
{
    final PullRefreshHelper helper;

    final int page;

    final int pageSize;

    PlaceholderPageRequest(PullRefreshHelper helper, int page, int pageSize)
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
        if (!helper.hasMore)
        {
            // The empty view is inflated once and kept on the helper, so later first-page entities
            // reuse it.
            if (helper.emptyView == null)
            {
                ListView view = helper.listView.getRefreshableView();
                // The list is passed as parent only to resolve layout params; false leaves the
                // view unattached.
                helper.emptyView = LayoutInflater.from(helper.context).inflate(R.layout.list_empty, view, false);
                view.setEmptyView(helper.emptyView);
            }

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
        return helper.callback.getPageParams(page, pageSize);
    }
}
