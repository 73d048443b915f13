/*
 * Fills in AccountFragment's asset figures when a user-assets request returns: on success it
 * writes the two money values as returned and formats the score through a string resource. Error,
 * success and entity replies all stop the pull-to-refresh animation on host.refreshLayout, so the
 * spinner never stays up whichever way the request ends.
 */
package com.lanlatia.ddgapk.fragment;

import com.android.volley.VolleyError;
import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.api.RequestListener;
import com.lanlatia.ddgapk.banner.PullRefreshHelper;
import com.lanlatia.ddgapk.bean.UserAssetsBean;
import com.lanlatia.ddgapk.bean.pamEntity;

class AccountAssetsCallback implements RequestListener<UserAssetsBean> {

    final AccountFragment host;

    AccountAssetsCallback(AccountFragment host) {
        this.host = host;
    }

    @Override
    public void onError(VolleyError volleyError) {
        PullRefreshHelper.stopScrollRefresh(host.refreshLayout);
    }

    @Override
    public void onSuccess(UserAssetsBean userAssetsBean) {
        host.myMoneyText.setText(userAssetsBean.getMyMoney());
        host.totalMoneyText.setText(userAssetsBean.getTotalMoney());
        host.scoreText.setText(host.getString(R.string.format_text_my_score, userAssetsBean.getScore()));
        PullRefreshHelper.stopScrollRefresh(host.refreshLayout);
    }

    @Override
    public void onEntity(pamEntity entity) {
        PullRefreshHelper.stopScrollRefresh(host.refreshLayout);
    }
}
