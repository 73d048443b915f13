/*
 * Shows a per-second countdown on a TextView and keeps the view unclickable while it runs, then
 * puts back the resend text and makes it clickable again.
 */
package com.lanlatia.ddgapk;

import android.os.CountDownTimer;
import android.widget.TextView;

public class CodeCountDownTimer extends CountDownTimer {
	private static final String TAG = CodeCountDownTimer.class.getSimpleName();
	private TextView textView;

	public CodeCountDownTimer(long millisInFuture, long countDownInterval,
			TextView textView) {
		super(millisInFuture, countDownInterval);
		this.textView = textView;
	}

	@Override
	public void onFinish() {

		// The null check lets the timer run with no view attached, with no visible effect.
		if (textView != null) {
			textView.setText("重发(60s)");
			textView.setClickable(true);
		}
	}

	@Override
	public void onTick(long millisUntilFinished) {
		if (textView != null) {
			textView.setClickable(false);
			// Integer division drops the fraction, so 59,800 ms left shows as 59.
			textView.setText(millisUntilFinished / 1000 + "秒");
		}
	}
}
