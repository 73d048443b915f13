/*
 * Logs every broadcast action it receives, and changes state only on screen off. Nothing here
 * clears the flag, so it stays set until other code resets it.
 */
package com.lanlatia.ddgapk.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lanlatia.ddgapk.AppState;
import com.lanlatia.ddgapk.api.DdgLog;

/**
 * 屏幕广播: 锁屏后记下 isSceenOffBefore, 下次回到前台时显示手势密码
 */
public class ScreenReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		DdgLog.debug("ScreenReceiver", "action = " + action);
		if (Intent.ACTION_SCREEN_OFF.equals(action)) {
			AppState.isScreenOffBefore = true;
		}
	}
}
