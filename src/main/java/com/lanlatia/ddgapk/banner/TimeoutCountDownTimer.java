/*
 * Stops the helper's refresh spinner when the countdown ends; startRequest runs it for 6 s with 1
 * s ticks.
 */
package com.lanlatia.ddgapk.banner;

import android.os.CountDownTimer;

class TimeoutCountDownTimer extends CountDownTimer
{
    final PullRefreshHelper helper;

    TimeoutCountDownTimer(PullRefreshHelper helper, long millisInFuture, long countDownInterval)
    {
        super(millisInFuture, countDownInterval);
        this.helper = helper;
    }

    @Override
    public void onFinish()
    {
        helper.stopRefresh();
    }

    /**
     * Ticks need no work; only the end of the countdown matters.
     */
    @Override
    public void onTick(long millisUntilFinished)
    {

    }
}
