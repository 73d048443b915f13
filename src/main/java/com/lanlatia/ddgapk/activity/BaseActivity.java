/*
 * Base for activities in this package. onCreate sets the layout a subclass names, handles the
 * status bar, then calls initViews and initData in that order. The lifecycle hooks report page
 * start and end to Umeng analytics under the subclass's simple name and run the gesture-lock check
 * on every resume. On stop they cancel the shared loading dialog and record in AppState whether
 * the app is still in the foreground.
 */
package com.lanlatia.ddgapk.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.lanlatia.ddgapk.AppState;
import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.api.ApiRequests;
import com.lanlatia.ddgapk.api.AppHelper;
import com.lanlatia.ddgapk.api.DdgLog;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseActivity extends Activity {
    private String pageName = BaseActivity.class.getSimpleName();
    private View statusView;

    public abstract int getLayoutId();

    public abstract void initViews();

    public abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Taken from the runtime class, so analytics and logs name the concrete screen rather than
        // BaseActivity.
        pageName = this.getClass().getSimpleName();
        DdgLog.info(pageName, " TAG = " + pageName);
        // The layout must be set before the status-bar lookup and initViews, since both find views
        // in it.
        setContentView(getLayoutId());
        statusView = findViewById(R.id.status_bar);
        // From API 19 the status bar is made translucent over the layout. On older versions the
        // status_bar view, if the layout has one, is hidden instead, and findViewById gives null
        // when it has none.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            if (statusView != null) {
                statusView.setVisibility(View.GONE);
            }
        }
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
        Dialog dialog = ApiRequests.getLoadingDialog();
        if (dialog != null && dialog.isShowing()) {
            dialog.cancel();
            DdgLog.error(pageName, "=========onStop===取消 任何 dialog=================");
        }
        // Written on every stop, so AppState holds the foreground state as of the latest stop of
        // any screen built on this class.
        AppState.isAppOnForeground = AppHelper.isAppInForeground(this.getApplicationContext());
        DdgLog.info(pageName, "BaseActivity onStop , isAppOnForeground = "
                + AppState.isAppOnForeground);
    }
}
