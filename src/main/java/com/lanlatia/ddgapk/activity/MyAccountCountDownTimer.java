/*
 * Countdown timer that ends MyAccount's refresh when it runs out. Ticks do nothing, so only the
 * total duration passed in matters.
 */
package com.lanlatia.ddgapk.activity;

import android.os.CountDownTimer;

class MyAccountCountDownTimer extends CountDownTimer {
	private final MyAccount account;

	MyAccountCountDownTimer(MyAccount account, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);

		this.account = account;
	}

	@Override
	public void onFinish() {
		//刷新结束
		this.account.stopRefresh();
	}

	@Override
	public void onTick(long millisUntilFinished) {
	}
}
