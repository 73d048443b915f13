package com.lanlatia.ddgapk.fragment;

import android.widget.ScrollView;

import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.api.NetworkUtils;
import com.lanlatia.ddgapk.api.ToastUtils;

class HomeRefreshListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener<ScrollView> {

    final Home host;
    HomeRefreshListener(Home host) {
        this.host = host;
    }

    @Override
    public void onRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ScrollView> refreshView) {
        if(NetworkUtils.isNetworkAvailable()){
            // The timer calls onRefreshComplete() on refreshLayout after 6000 ms, whether or not refresh has
            // finished.
            new HomeRefreshCountDownTimer(this, 6000L, 1000L).start();
            host.refresh();
        }else{
            ToastUtils.show(host.getActivity(), R.string.text_network_unavailable, false);
            // Offline, onRefreshComplete() is called at once and no refresh runs.
            host.refreshLayout.onRefreshComplete();
        }
    }
}
