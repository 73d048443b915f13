/*
 * Has the same lifecycle as BaseActivity but no status_bar handling. onCreate always adds the
 * translucent status-bar flag before setting the layout, with no API-level check, then calls
 * initViews and initData in that order. Pause and resume report the page to Umeng, and resume also
 * runs the gesture-lock check. onStop cancels the shared loading dialog if it is showing and
 * refreshes AppState.isAppOnForeground.
 */
package com.lanlatia.ddgapk.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.WindowManager;

import com.lanlatia.ddgapk.AppState;
import com.lanlatia.ddgapk.api.ApiRequests;
import com.lanlatia.ddgapk.api.AppHelper;
import com.lanlatia.ddgapk.api.DdgLog;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseActivity_Integration extends Activity {
    private String pageName = BaseActivity_Integration.class.getSimpleName();

    public abstract int getLayoutId();

    public abstract void initViews();

    public abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Set from the runtime class, so Umeng pages and logs name the concrete screen.
        pageName = this.getClass().getSimpleName();
        DdgLog.info(pageName, " TAG = " + pageName);
        // The layout comes before initViews, whose findViewById calls need it.
        setContentView(getLayoutId());
        initViews();
        initData();

    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(pageName);
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(pageName);
        MobclickAgent.onResume(this);
        DdgLog.info(pageName, "BaseActivity onResume  ");
        AppHelper.checkGestureLockOnResume(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // This dialog is shared through ApiRequests, so one left showing by any screen is
        // cancelled when this one stops.
        Dialog dialog = ApiRequests.getLoadingDialog();
        if (dialog != null && dialog.isShowing()) {
            dialog.cancel();
            DdgLog.error(pageName, "=========onStop===取消 任何 dialog=================");
        }
        AppState.isAppOnForeground = AppHelper.isAppInForeground(this.getApplicationContext());
        DdgLog.info(pageName, "BaseActivity onStop , isAppOnForeground = "
                + AppState.isAppOnForeground);
    }
}
