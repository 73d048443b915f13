/*
 * Turns pattern-view events on the gesture lock screen into updates of shared AppState, toasts and
 * numbered messages (16 to 22) on the activity's handler; what each number triggers is decided by
 * that handler. When a pattern is being set, onPatternChecked stores the first drawing in
 * tempGestureAnswer, and onPatternAccepted stores the confirmed drawing in gestureAnswer and saves
 * it. When the two drawings differ, onPatternRejected discards the first one. When unlocking,
 * onPatternCleared reports success and onPatternReset shows how many attempts remain.
 */
package com.lanlatia.ddgapk.activity;

import com.lanlatia.ddgapk.AppState;
import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.api.AppHelper;
import com.lanlatia.ddgapk.api.DdgLog;
import com.lanlatia.ddgapk.api.ToastUtils;
import com.lanlatia.ddgapk.widget.PatternListener;

import java.util.List;

/**
 * 手势密码的消息处理者
 */
class GestureLockActionHandler implements PatternListener {

	private final GestureLockActivity activity;

	GestureLockActionHandler(GestureLockActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPatternCellAdded(int cellId) {
	}

	@Override
	public void onPatternStart() {
		ToastUtils.showToastRes(activity.getApplicationContext(), R.string.multiple_unlock_gesture, false);
		AppHelper.logout(activity.getApplicationContext());
		DdgLog.error("GestureLockActivity", "====解锁 ==== 已经试了 5 次");
		// The toast and the logout happen at once; message 21 follows one second later.
		activity.handler.sendEmptyMessageDelayed(21, 1000);
	}

	/**
	 * 绘制完毕
	 */
	@Override
	public void onPatternComplete(List<Integer> id) {
		// Only hands the drawing to tempGestureView; no message is posted.
		activity.tempGestureView.setTempAnswer(id);
	}

	@Override
	public void onPatternCleared() {
		DdgLog.info("GestureLockActivity", "====解锁 ====  第 " + AppState.gestureTryTimes + " 次 解锁成功");
		// This is the only message here sent with no delay; every other event waits 1000 ms.
		activity.handler.sendEmptyMessage(20);
	}

	@Override
	public void onPatternError(List<Integer> id) {
		// Resets the shared try counter to zero before the retry message 16 is posted.
		AppState.gestureTryTimes = 0;
		DdgLog.error("GestureLockActivity", "===绘制手势密码=======  第一次绘制 不足四个点 ，set times = 0");
		activity.handler.sendEmptyMessageDelayed(16, 1000);
		ToastUtils.showToastRes(activity.getApplicationContext(), R.string.connect_4, false);
	}

	@Override
	public void onPatternReset() {
		// Remaining chances are 5 minus AppState.gestureTryTimes; for example, a gestureTryTimes of 2 shows
		// 3.
		String retryTime = "密码错误，您还有" + (5 - AppState.gestureTryTimes) + "次机会";
		activity.tipText.setText(retryTime);
		ToastUtils.showToast(activity.getApplicationContext(), retryTime, false);
		activity.handler.sendEmptyMessageDelayed(22, 1000);
	}

	@Override
	public void onPatternChecked(List<Integer> id) {
		DdgLog.error("GestureLockActivity", "===绘制手势密码=======  第一次绘制 完成, 准备绘制第二次");
		// Clear before adding so that tempGestureAnswer holds only this drawing.
		AppState.tempGestureAnswer.clear();
		AppState.tempGestureAnswer.addAll(id);
		ToastUtils.showToastRes(activity.getApplicationContext(), R.string.draw_pattern_again, false);
		activity.handler.sendEmptyMessageDelayed(17, 1000);
	}

	@Override
	public void onPatternAccepted(List<Integer> id) {
		AppState.isPaused = true;
		// Same clear-then-add for gestureAnswer; the pattern is saved before message 18 is posted.
		AppState.gestureAnswer.clear();
		AppState.gestureAnswer.addAll(id);
		DdgLog.error("GestureLockActivity", "===绘制手势密码=======  两次设置的密码一致 , 设置成功");
		AppHelper.saveGestureLockPattern(activity.getApplicationContext(), id);
		ToastUtils.showToastRes(activity.getApplicationContext(), R.string.set_success, false);
		activity.handler.sendEmptyMessageDelayed(18, 1000);
	}

	@Override
	public void onPatternRejected(List<Integer> id) {
		ToastUtils.showToastRes(activity.getApplicationContext(), R.string.set_error, false);
		// Only the first drawing is cleared; gestureAnswer keeps whatever it held before.
		AppState.tempGestureAnswer.clear();
		DdgLog.error("GestureLockActivity", "===绘制手势密码=======  两次设置的密码不一致 , 重新绘制");
		activity.handler.sendEmptyMessageDelayed(19, 1000);
	}
}
