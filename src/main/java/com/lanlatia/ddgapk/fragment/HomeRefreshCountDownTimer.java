/*
 * Timer started by HomeRefreshListener that does nothing on ticks and, when it finishes, calls
 * onRefreshComplete on the Home fragment's refresh layout through host.host.
 */
package com.lanlatia.ddgapk.fragment;

import android.os.CountDownTimer;

class HomeRefreshCountDownTimer extends CountDownTimer{

    final HomeRefreshListener host;

    HomeRefreshCountDownTimer(HomeRefreshListener host, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.host = host;
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        host.host.refreshLayout.onRefreshComplete();
    }
}
