/*
 * Serves both for drawing a new gesture pattern and for unlocking with the stored one, with mode
 * and pattern state kept in static AppState fields. onCreate inflates the views and gives
 * gestureView the stored answer and a GestureLockActionHandler listener. onResume takes the mode
 * from the intent's SET_KEY extra, forces set mode when no answer is stored, and adjusts the tip
 * and buttons. A GestureLockHandler processes message codes 16 to 22, which clearAllMessages
 * removes. onStop records whether the app is still in the foreground and cancels the shared
 * loading dialog; the back key is swallowed.
 */
package com.lanlatia.ddgapk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.lanlatia.ddgapk.AppState;
import com.lanlatia.ddgapk.GestureLockKeys;
import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.api.AppHelper;
import com.lanlatia.ddgapk.api.ApiRequests;
import com.lanlatia.ddgapk.api.DdgLog;
import com.lanlatia.ddgapk.api.UserUtils;
import com.lanlatia.ddgapk.widget.GestureLockViewGroup;

/**
 * 解锁，设置手势密码
 * 
 */
public class GestureLockActivity extends Activity implements
		View.OnClickListener {

	GestureLockViewGroup tempGestureView;
	GestureLockViewGroup gestureView;
	private TextView userNameText;
	TextView tipText;

	private TextView leftButton;
	private TextView rightButton;

	private int getLayoutResId() {
		DdgLog.info("GestureLockActivity", "getLayouResId");
		return R.layout.activity_gesture_lock;
	}

	/**
	 * Message codes 16 to 22 for the handler. clearAllMessages removes each one by name, so any
	 * new code must be added there too.
	 */
	private final int msgTooFewPoints = 16;
	private final int msgFirstDrawDone = 17;
	private final int msgSetSuccess = 18;
	private final int msgSetMismatch = 19;
	private final int msgUnlockSuccess = 20;
	private final int msgTooManyFailures = 21;
	private final int msgUnlockError = 22;

	private void initViews() {
		gestureView = (GestureLockViewGroup) findViewById(R.id.id_gestureLockViewGroup);
		tempGestureView = (GestureLockViewGroup) findViewById(R.id.id_gestureLockViewGroup_temp);
		userNameText = (TextView) findViewById(R.id.id_txt_user_name);
		userNameText.setText(UserUtils.getMaskedMobile());
		tipText = (TextView) findViewById(R.id.id_txt_tip);
		leftButton = (TextView) findViewById(R.id.id_txt_left);
		rightButton = (TextView) findViewById(R.id.id_txt_right);
		leftButton.setOnClickListener(GestureLockActivity.this);
		rightButton.setOnClickListener(GestureLockActivity.this);
	}

	/**
	 * Created when the activity is constructed and bound to this instance.
	 */
	Handler handler = new GestureLockHandler(GestureLockActivity.this);

	private void initGestureLock() {
		// The expected pattern is read from AppState.gestureAnswer only at creation and is not
		// refreshed in onResume.
		gestureView.setAnswer(AppState.gestureAnswer);
		gestureView
				.setOnGestureLockViewListener(new GestureLockActionHandler(
						GestureLockActivity.this));
	}

	/**
	 * 离开手势解锁界面
	 */
	final void onLeave() {
		// isAppOnForeground records whether the app is still in the foreground when this screen stops.
		AppState.isInGestureLockActivity = false;
		// Uses the application context, so the check does not depend on this activity's own state.
		AppState.isAppOnForeground = AppHelper
				.isAppInForeground(getApplicationContext());
		DdgLog.error("GestureLockActivity",
				"leaveGestureLock, isAppOnForeground = "
						+ AppState.isAppOnForeground);
	}

	/** 清除所有消息 */
	public void clearAllMessages() {
		DdgLog.debug("GestureLockActivity",
				"clearAllMessage , 清除手势密码所有消息");
		handler.removeMessages(msgTooFewPoints);
		handler.removeMessages(msgFirstDrawDone);
		handler.removeMessages(msgSetSuccess);
		handler.removeMessages(msgSetMismatch);
		handler.removeMessages(msgUnlockSuccess);
		handler.removeMessages(msgTooManyFailures);
		handler.removeMessages(msgUnlockError);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.id_txt_left:
			// Both side buttons lead to the login screen.
			AppHelper.goToLogin(GestureLockActivity.this);
			break;
		case R.id.id_txt_right:
			AppHelper.goToLogin(GestureLockActivity.this);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DdgLog.info("GestureLockActivity",
				"GestureLockActivity===== onCreate =======");
		setContentView(getLayoutResId());
		initViews();
		initGestureLock();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		DdgLog.debug("GestureLockActivity", " GestureLockActivity onDestroy");
		// Resets isPaused and newIntentReceived when the screen is destroyed, so a later instance
		// starts from false.
		AppState.isPaused = false;
		newIntentReceived = false;
	}

	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		DdgLog.debug("GestureLockActivity", "keyCode = " + keyCode);
		// Back is consumed by returning true without calling super, so this screen cannot be left
		// with the back key.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			DdgLog.debug("GestureLockActivity",
					"KEYCODE_BACK press , return true");
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	/**
	 * Set to true in onNewIntent and cleared only in onDestroy.
	 */
	boolean newIntentReceived = false;

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		newIntentReceived = true;
		DdgLog.debug("GestureLockActivity", " GestureLockActivity onNewIntent");
		// setIntent is needed because onResume reads getIntent(); without it, a reused instance
		// would keep the old SET_KEY value.
		setIntent(intent);
	}

	@Override
	protected void onResume() {
		super.onResume();
		DdgLog.info("GestureLockActivity",
				"GestureLockActivity==== onResume begin=======");
		AppState.isInGestureLockActivity = true;
		AppState.isScreenOffBefore = false;

		Intent intent = this.getIntent();
		if (intent != null) {
			// A missing SET_KEY extra gives false, which selects unlock mode.
			AppState.isGestureSetMode = intent.getBooleanExtra(
					GestureLockKeys.SET_KEY, false);
			DdgLog.debug("GestureLockActivity", "其他页面传值 Global.gestureType = "
					+ AppState.isGestureSetMode);
		}
		// An empty stored answer forces set mode whatever the extra says. This assumes
		// gestureAnswer is never null.
		if (AppState.gestureAnswer.size() == 0) {
			DdgLog.debug("GestureLockActivity", "手势密码为空 ， 设置 Global.gestureType = true");
			AppState.isGestureSetMode = true;
		}

		DdgLog.info("GestureLockActivity", "gestureType = "
				+ AppState.isGestureSetMode + " , gestureAnswer = "
				+ AppState.gestureAnswer + " , tempAnswer = "
				+ AppState.tempGestureAnswer);

		/**如果进入设置密码界面*/
		if (AppState.isGestureSetMode) {
            //选中密码
			if (AppState.tempGestureAnswer == null
					|| AppState.tempGestureAnswer.size() == 0) {
				// The views are only cleared when tempGestureAnswer is null or empty; a non-empty
				// temp answer leaves the screen as it is.
				DdgLog.error("GestureLockActivity", "======设置手势密码======== , 界面清空数据");
				if (gestureView != null) {
					gestureView.reset();
				}
				if (tempGestureView != null) {
					tempGestureView.reset();
				}
				if (userNameText != null) {
					userNameText.setText(UserUtils.getMaskedMobile());
				}
				tipText.setText(R.string.draw_gesture_password);
				// Both buttons are hidden in set mode and shown again in unlock mode below.
				rightButton.setVisibility(View.GONE);
				leftButton.setVisibility(View.GONE);
			}
		} else {
			DdgLog.error("GestureLockActivity", "======解锁========");
			tipText.setText(R.string.set_gesture_password_tip);
			rightButton.setVisibility(View.VISIBLE);
			leftButton.setVisibility(View.VISIBLE);
		}
		DdgLog.info("GestureLockActivity",
				"GestureLockActivity===== onResume end=====");
	}

	@Override
	protected void onStop() {
		super.onStop();
		// onLeave runs on every stop, so isInGestureLockActivity becomes false even when the
		// screen is only covered.
		onLeave();
		// 停掉可能出现的loadingDialog
		if (ApiRequests.getLoadingDialog() != null
				&& ApiRequests.getLoadingDialog().isShowing()) {
			// Cancels the dialog shared through ApiRequests, but only while it is showing.
			ApiRequests.getLoadingDialog().cancel();
			DdgLog.error("GestureLockActivity",
					"============cancel dialog=================");
		}
	}

}
