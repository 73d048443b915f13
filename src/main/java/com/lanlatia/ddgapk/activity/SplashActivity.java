/*
 * Launch screen that waits one second, then sends SplashHandler message 1001 on a first run or
 * 1000 otherwise. The choice comes from the "isFirstIn" flag in the "first_pref" preferences.
 * goToGuide and goToHome each start their screen and finish this one.
 */
package com.lanlatia.ddgapk.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;

import cn.jpush.android.api.JPushInterface;

import com.lanlatia.ddgapk.R;

/**
 * 启动界面
 * 
 */
public class SplashActivity extends Activity {

	boolean isFirstIn = false;
	private Handler handler = new SplashHandler(this);

	private void checkFirstLaunch() {
		SharedPreferences preferences = getSharedPreferences("first_pref",
				MODE_PRIVATE);
		// A missing key counts as a first launch; nothing in this class writes the flag.
		isFirstIn = preferences.getBoolean("isFirstIn", true);
		if (!isFirstIn) {
			handler.sendEmptyMessageDelayed(1000, 1000L);
		} else {
			handler.sendEmptyMessageDelayed(1001, 1000L);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		checkFirstLaunch();
	}

	/**
	 * 跳向引导页
	 */
	final void goToGuide() {
		Intent intent = new Intent(this, GuideActivity.class);
		startActivity(intent);
		finish();
	}

	/**
	 * 跳向主页面
	 */
	final void goToHome() {
		Intent intent = new Intent(this, HomeActivity.class);
		startActivity(intent);
		finish();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Pause and resume are both reported to JPush, paired across onPause and onResume.
		JPushInterface.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		JPushInterface.onResume(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A splash left early, e.g. with back, opens neither the guide nor home.
		handler.removeCallbacksAndMessages(null);
	}

}
