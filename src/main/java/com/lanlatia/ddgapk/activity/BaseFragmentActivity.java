/*
 * FragmentActivity counterpart of BaseActivity from the support library, giving screens that host
 * fragments the same setup. onCreate sets the subclass's layout, makes the status bar translucent
 * from API 19 or hides the status_bar view below that, then runs initViews and initData in that
 * order. Pause and resume report the page to Umeng under the subclass name, and resume runs the
 * gesture-lock check. onStop cancels the shared loading dialog and updates
 * AppState.isAppOnForeground.
 */
package com.lanlatia.ddgapk.activity;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.WindowManager;

import com.lanlatia.ddgapk.AppState;
import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.api.ApiRequests;
import com.lanlatia.ddgapk.api.AppHelper;
import com.lanlatia.ddgapk.api.DdgLog;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseFragmentActivity extends FragmentActivity {
    private String pageName = BaseFragmentActivity.class.getSimpleName();
    private View statusView;

    public abstract void initViews();

    public abstract void initData();

    public abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The runtime class name is used so the analytics page and logs identify the concrete
        // screen.
        pageName = this.getClass().getSimpleName();
        DdgLog.info(pageName, " TAG = " + pageName);
        setContentView(getLayoutId());
        // Null when the layout has no status_bar view. Only the pre-19 branch uses it, and that
        // branch checks for null.
        statusView = findViewById(R.id.status_bar);
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            if (statusView != null) {
                statusView.setVisibility(View.GONE);
            }
        }
        // initViews runs before initData, so data loading can rely on the views already being
        // bound.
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
        DdgLog.info(pageName, "BaseFragmentActivity onResume  ");
        AppHelper.checkGestureLockOnResume(this);

    }

    @Override
    protected void onStop() {
        super.onStop();
        // The loading dialog is shared through ApiRequests, so one left showing by any screen is
        // cancelled once this one stops.
        Dialog dialog = ApiRequests.getLoadingDialog();
        if (dialog != null && dialog.isShowing()) {
            dialog.cancel();
            DdgLog.error(pageName, "=========onStop===取消 任何 dialog=================");
        }
        // Refreshed on every stop, so the global flag reflects the latest stop of a screen built
        // on this class.
        AppState.isAppOnForeground = AppHelper.isAppInForeground(this.getApplicationContext());
        DdgLog.info(pageName, "BaseFragmentActivity onStop , isAppOnForeground = "
                + AppState.isAppOnForeground);
    }
}
