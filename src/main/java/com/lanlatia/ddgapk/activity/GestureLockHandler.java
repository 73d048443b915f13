/*
 * Applies, on the handler's thread, the screen changes that GestureLockActivity posts as message
 * codes. Codes 16 to 19 step through drawing a gesture to set it, and codes 20 to 22 handle unlock
 * success, lock-out and a failed try. The steps work on the activity's two gesture views and tip
 * text and on static AppState fields, namely the try count and the notification launch flags. Any
 * other code does nothing beyond the begin and end logs.
 */
package com.lanlatia.ddgapk.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.lanlatia.ddgapk.AppState;
import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.api.AppHelper;
import com.lanlatia.ddgapk.api.DdgLog;
import com.lanlatia.ddgapk.api.UserUtils;

class GestureLockHandler extends Handler {

    final GestureLockActivity activity;

    GestureLockHandler(GestureLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        DdgLog.info("GestureLockActivity", "============handleMessage  begin ============");
        switch (msg.what) {

            // Both views are cleared and the tip text stays as it is, so drawing starts over.
            case 16:
                DdgLog.debug("GestureLockActivity", "===绘制手势密码======= 第一次绘制， 不足四个点 ，set times = 0");
                activity.gestureView.reset();
                activity.tempGestureView.reset();
                break;

            // Only the live view is cleared; tempGestureView keeps the first drawing while the tip
            // asks for the second.
            case 17:
                DdgLog.debug("GestureLockActivity", "===绘制手势密码=======第一次绘制手势密码 ， 正常完成 ，准备绘制第二次");
                activity.gestureView.reset();
                activity.tipText.setText(R.string.setting_gesture_lock_tips2);
                break;

            // A mismatch clears both views and resets the tip to the first prompt, so the two-step
            // setting starts again.
            case 19:
                DdgLog.debug("GestureLockActivity", "===绘制手势密码======= 第二次 与 第一次 不一致");
                activity.gestureView.reset();
                activity.tempGestureView.reset();
                activity.tipText.setText(R.string.setting_gesture_lock_tips1);
                break;

            // Setting is complete: onLeave runs and the screen closes, and no AppState field is
            // touched.
            case 18:
                DdgLog.debug("GestureLockActivity", "===绘制手势密码======= 成功,跳转到主界面");
                activity.onLeave();
                activity.finish();
                break;

            // Success resets gestureTryTimes and saves 0 before leaving.
            case 20:
                DdgLog.debug("GestureLockActivity", "=== 解锁 ====  第 " + AppState.gestureTryTimes + " 次 解锁成功 ,   跳转 .");

                AppState.gestureTryTimes = 0;
                AppHelper.saveGestureTryTimes(activity.getApplicationContext(), AppState.gestureTryTimes);
                activity.onLeave();

                DdgLog.info("GestureLockActivity", "Global.clickNotification = " + AppState.clickNotification);
                DdgLog.info("GestureLockActivity", "Global.isPlanWVLaunchOnClickNotify = " + AppState.isPlanWVLaunchOnClickNotify);
                DdgLog.info("GestureLockActivity", "Global.isInvestedProjectLaunch = " + AppState.isInvestedProjectLaunch);
                DdgLog.info("GestureLockActivity", "Global.planId = " + AppState.planId);
                DdgLog.info("GestureLockActivity", "Global.type = " + AppState.type);
                DdgLog.info("GestureLockActivity", "onNewIntentRun = " + activity.newIntentReceived);

                // Only a pending new intent can open a follow-up screen, and the plan detail page
                // wins when both flag sets hold. For example, planId "12" with
                // isPlanWVLaunchOnClickNotify true opens the plan page with type 2 even if
                // isInvestedProjectLaunch is also true.
                if (activity.newIntentReceived) {
                    DdgLog.debug("GestureLockActivity", " GestrueLockActivity run onNewIntent");
                    if (!TextUtils.isEmpty(AppState.planId) && AppState.isPlanWVLaunchOnClickNotify) {
                        Intent i = new Intent(activity, PlanDisperseDetailWebViewActivity.class);
                        i.putExtra("plan_id", AppState.planId);
                        i.putExtra("type", 2);
                        DdgLog.debug("GestureLockActivity", "GestrueLockActivity 开启 PlanDisperseDetailWebViewActivity ");
                        activity.startActivity(i);
                    } else if (AppState.isInvestedProjectLaunch && !TextUtils.isEmpty(AppState.type)) {
                        DdgLog.info("GestureLockActivity", " GestrueLockActivity 跳转到  InvestedProject");
                        Intent i = new Intent(activity, InvestedProject.class);
                        i.putExtra("type", AppState.type);
                        activity.startActivity(i);
                    }
                } else {
                    DdgLog.debug("GestureLockActivity", " onNewIntentRun false , 不开启 Activity");
                }

                // Every launch flag is cleared whether or not a screen was opened, so a later
                // unlock cannot act on stale notification state.
                activity.newIntentReceived = false;
                AppState.clickNotification = false;
                AppState.isInvestedProjectLaunch = false;
                AppState.isPlanWVLaunchOnClickNotify = false;
                AppState.planId = "";
                AppState.type = "";

                activity.finish();

                break;

            // Too many failures: the user is logged out by broadcast and sent home; gestureTryTimes is
            // not reset here.
            case 21:
                DdgLog.debug("GestureLockActivity", "=== 解锁 ====  解锁次数超过 5次 。。");
                activity.gestureView.reset();
                UserUtils.sendLoginOutBroadcast(activity.getApplicationContext());
                AppHelper.goToHome(activity);
                break;
            // A failed try only clears the drawing; gestureTryTimes is not changed here and is
            // read only for the log.
            case 22:
                DdgLog.debug("GestureLockActivity", "=== 解锁 ==== 第 " + AppState.gestureTryTimes + " 次 解锁出错");
                activity.gestureView.reset();
                break;


        }
        DdgLog.info("GestureLockActivity", "============handleMessage  end ============");
    }
}
