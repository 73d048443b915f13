/*
 * ShareSDK action listener for third-party sign-in on the login screen. Cancel and error are only
 * logged. On completion it stores the platform's database in the activity's platformDb and sends
 * message 1 to the activity's handler, which starts the login request chain.
 */
package com.lanlatia.ddgapk.activity;

import android.os.Message;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.lanlatia.ddgapk.api.DdgLog;

import java.util.HashMap;

class SharePlatformListener implements PlatformActionListener {
	private final LoginAcitivity activity;

	SharePlatformListener(LoginAcitivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel(Platform platform, int action) {
		DdgLog.debug(LoginAcitivity.TAG, platform.getName() + " ," + action + " ,");
	}

	@Override
	public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
		// platformDb must be set before message 1 is sent, because later callbacks in the chain
		// read it.
		this.activity.platformDb = platform.getDb();
		DdgLog.debug(LoginAcitivity.TAG, this.activity.platformDb.getUserId());
		Message message = new Message();
		message.what = 1;
		this.activity.handler.sendMessage(message);
	}

	@Override
	public void onError(Platform platform, int action, Throwable throwable) {
		DdgLog.debug(LoginAcitivity.TAG, platform.getName() + " ," + action + " ," + throwable.getMessage());
	}
}
