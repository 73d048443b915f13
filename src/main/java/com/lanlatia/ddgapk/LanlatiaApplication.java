/*
 * Application entry point that, on process start, keeps a static instance, loads user data, starts
 * push and analytics, sets the push alias to the uid, then copies gesture-lock preferences into
 * shared AppState fields. The stored gesture answer and retry count sit under keys made by
 * encoding the uid with the AES key, so they are restored only for a logged-in user.
 */
package com.lanlatia.ddgapk;

import android.app.Application;
import android.content.SharedPreferences;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.lanlatia.ddgapk.api.AppHelper;
import com.lanlatia.ddgapk.api.ApiRequests;
import com.lanlatia.ddgapk.api.DdgLog;
import com.lanlatia.ddgapk.api.SignCodec;
import com.lanlatia.ddgapk.api.UserUtils;
import com.umeng.analytics.MobclickAgent;

public class LanlatiaApplication extends Application {

	private static final String TAG = LanlatiaApplication.class.getSimpleName();
	private static LanlatiaApplication instance;

	/**
	 * Returns null until onCreate has run.
	 */
	public synchronized static LanlatiaApplication getInstance() {
		return instance;
	}

	private void restoreGestureState(SharedPreferences settings) {
		if (UserUtils.isLogined()) {
			// 手势密码
			String tempAnswer = settings.getString(SignCodec.encode(UserUtils.getUid(), ApiRequests.getAesKey(), null), "");
			DdgLog.info(TAG, "gesture temp answer = " + tempAnswer + " , uid = " + UserUtils.getUid());
			if (!TextUtils.isEmpty(tempAnswer)) {
				String answer = SignCodec.decode(tempAnswer, ApiRequests.getAesKey());
				DdgLog.info(TAG, "gesture answer restored");
				// Clearing first stops a repeated restore from appending duplicate digits.
				AppState.gestureAnswer.clear();
				// Each decoded character must be one digit, e.g. "1478" becomes [1, 4, 7, 8]; any
				// other character makes Integer.parseInt throw.
				for (int i = 0; i < answer.length(); i++) {
					AppState.gestureAnswer.add(Integer.parseInt("" + answer.charAt(i)));
				}
				DdgLog.error(TAG, "after init , Global.gestureAnswer size = " + AppState.gestureAnswer.size());
			}
			
			// 重试次数
			String tempTryTimes = settings.getString(SignCodec.encode(UserUtils.getUid() + GestureLockKeys.TIMES_SUFFIX, ApiRequests.getAesKey(), null), "");
			DdgLog.info(TAG, "gesture temp tryTimes = " + tempTryTimes);
			if (!TextUtils.isEmpty(tempTryTimes)) {
				String answer = SignCodec.decode(tempTryTimes, ApiRequests.getAesKey());
				DdgLog.error(TAG, "gesture tryTimes = " + answer);
				AppState.gestureTryTimes = Integer.parseInt(answer);
			}
		}
	}

	private void loadSettings() {
		SharedPreferences settings = getSharedPreferences(GestureLockKeys.GESTURE_LOCK_NAME, MODE_PRIVATE);
		// With nothing stored, the lock and gold-first both default to true.
		AppState.isGestureLockEnabled = settings.getBoolean(GestureLockKeys.ENABLE_KEY, true);
		AppState.isGoldFirst = settings.getBoolean("goldfirst", true);

		restoreGestureState(settings);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		DdgLog.error(TAG, "onCreate");
		instance = this;
		// Must run before setPushAlias and loadSettings, which both read the uid.
		UserUtils.initUserData(this);
		JPushInterface.setDebugMode(true);
		JPushInterface.init(this);
		MobclickAgent.openActivityDurationTrack(false);

		AppHelper.setPushAlias(UserUtils.getUid());

		loadSettings();
	}
}
