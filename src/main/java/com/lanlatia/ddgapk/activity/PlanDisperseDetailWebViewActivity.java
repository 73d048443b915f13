/*
 * Shows one plan or bond transfer: a webview shows the HTML detail page while a native request
 * supplies the data for the action button. initViews reads the id and type from the intent, queues
 * the detail request, and posts an encrypted, signed parameter to a type-specific HTML endpoint.
 * The button leads through checkLoginAndPay, and onActivityResult chains login, pay-password setup
 * and a confirm screen. A confirmed bid ends the activity with RESULT_OK. The back key walks
 * webview history first, and onDestroy tears the webview down.
 */
package com.lanlatia.ddgapk.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlatia.ddgapk.AppState;
import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.bean.BondsTransferItemInfo;
import com.lanlatia.ddgapk.bean.PlanInfoBean;
import com.lanlatia.ddgapk.RequestManager;
import com.lanlatia.ddgapk.crypto.KeyProvider;
import com.lanlatia.ddgapk.crypto.CryptoUtils;
import com.lanlatia.ddgapk.crypto.JsonUtils;
import com.lanlatia.ddgapk.crypto.SignUtils;
import com.lanlatia.ddgapk.api.ApiRequests;
import com.lanlatia.ddgapk.api.AppHelper;
import com.lanlatia.ddgapk.api.DdgLog;
import com.lanlatia.ddgapk.api.StringCodec;
import com.lanlatia.ddgapk.api.NetworkUtils;
import com.lanlatia.ddgapk.api.ToastUtils;
import com.lanlatia.ddgapk.api.UserUtils;
import com.lanlatia.ddgapk.widget.ProgressWebView;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 散标详情活动页, 承载网页载体
 */
public class PlanDisperseDetailWebViewActivity extends BaseActivity {
    /**
     * Request codes tell onActivityResult which step produced a result. The EXTRA_ keys are also
     * used by PlanJinActivity when it opens the confirm screen.
     */
    public static int REQUEST_LOGIN = 0, REQUEST_SET_PAY_PWD = 1, REQUEST_CONFIRM = 2;
    public static String EXTRA_PLAN_ID = "plan_id", EXTRA_PLAN_TITLE = "plan_title", EXTRA_TYPE = "type";
    private TextView actionButton;
    private String planId, planTitle, webUrl;
    /**
     * Type 4 means bond transfer. Every other value, including the -1 default for a missing extra,
     * is handled as a plan.
     */
    private int planType;
    public LinearLayout rootLayout;
    ProgressWebView webView;
    PlanInfoBean planInfo;
    final String TAG = PlanDisperseDetailWebViewActivity.class.getSimpleName();

    @Override
    public int getLayoutId() {
        return R.layout.activity_plan_disperse_webview;
    }

    /**
     * Only debtState 1 makes the button clickable, with the buy-bonds listener. Any other state
     * removes the listener and shows the bonds_status_sell text.
     */
    protected void bindBondsInfo(final BondsTransferItemInfo bondsTransferItemInfo) {
        planTitle = bondsTransferItemInfo.title;
        if (bondsTransferItemInfo.debtState == 1) {
            actionButton.setClickable(true);

            actionButton.setText(R.string.action_buy_bonds);
            actionButton.setOnClickListener(new PlanDetailBuyListener(this));

        } else {
            actionButton.setClickable(false);
            actionButton.setOnClickListener(null);

            actionButton.setText(R.string.bonds_status_sell);
        }
    }

    private void bindPlanInfo() {
        // Does nothing until planInfo is set. The start time is in seconds and is multiplied by
        // 1000 for Date; Long.parseLong throws if it is not a number. A trailer or a plan at
        // schedule 100 or more gets a label but no listener. Only an open plan gets a listener
        // that runs checkLoginAndPay.
        if (planInfo != null) {
            planTitle = planInfo.getTitle();
            if (planInfo.getIsTrailer() == 1) {
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                final String showTime = formatter.format(new Date(Long.parseLong(planInfo.getStartTime()) * 1000));
                actionButton.setText(showTime + " 开抢");
            } else {
                if (planInfo.getProjectSchedule() >= 100) {
                    actionButton.setText("已满标");
                } else {
                    actionButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            checkLoginAndPay();
                        }
                    });
                }
            }
        }
    }

    /**
     * 加载散标详情文本
     */
    private void loadPlanDetail() {
        // Type 4 asks for bond-transfer info with PlanDisperseCallback. Every other type asks for
        // plan info with PlanDetailInfoCallback.
        switch (planType) {
            case 4: // 债权转让
                RequestManager.getInstance().addToRequestQueue(AppHelper.requestBondsTransferInfo(getApplicationContext(),
                        planId, new PlanDisperseCallback(this), false));

                break;

            default:
                RequestManager.getInstance().addToRequestQueue(ApiRequests.requestPlanInfo(this, planId,
                        new PlanDetailInfoCallback(this)));

                break;
        }

    }

    /**
     * 加载网页信息
     */
    private void loadWebView() {
        String privateKey = ApiRequests.getAesKey();
        StringCodec.encode(planId + privateKey);
        // The signature covers planId concatenated with the KeyProvider key.
        String signParam = SignUtils.sign(planId + KeyProvider.getKey());
        DdgLog.debug(TAG, "initWebView sign：" + signParam);

        final Map<String, String> map = new HashMap<>();

        // Bond transfers send the id under "id" and every other type under "planId"; the remaining
        // entries are fixed.
        if (planType == 4) {
            map.put("id", planId);
        } else {
            map.put("planId", planId);
        }
        map.put("resSrt", "not");
        map.put("sign", signParam);
        map.put("version", "v2.0.0");

        // The map becomes JSON, is encrypted, and is then URL-encoded. If encryption throws,
        // newResult stays null and the literal text "null" is posted. If only encoding throws, the
        // unencoded ciphertext is posted.
        String result = JsonUtils.toJson(map);
        DdgLog.debug(TAG, result);

        String newResult = null;

        try {
            newResult = CryptoUtils.encrypt(result);
            newResult = URLEncoder.encode(newResult, "utf-8");
        } catch (Exception e1) {
            DdgLog.error(TAG, "plan/htmlPlanInfo 生成 错误");
            e1.printStackTrace();
        }

        webUrl = ApiRequests.appUrl;
        // Each endpoint is appended to ApiRequests.appUrl: type 4 to Debt/htmlDebtInfo, type 3 to
        // Plan/htmlQyPlanInfo, and type 2 or any other value, including -1, to plan/htmlPlanInfo.
        switch (planType) {
            case 4:
                webUrl += "Debt/htmlDebtInfo?";
                break;
            case 3:
                webUrl += "Plan/htmlQyPlanInfo?";
                break;
            case 2:
                webUrl += "plan/htmlPlanInfo?";
                break;
            default:
                webUrl += "plan/htmlPlanInfo?";
                break;
        }
        DdgLog.debug(TAG, "weburl = " + webUrl);

        // With no network, the webview is neither configured nor loaded. Otherwise the body is
        // paramKey=value in the platform default charset, and it is sent with a POST.
        if (NetworkUtils.isNetworkAvailable()) {
            AppHelper.configureWebView(PlanDisperseDetailWebViewActivity.this, webView);
            if (!TextUtils.isEmpty(webUrl)) {
                DdgLog.debug(TAG, webUrl + ApiRequests.paramKey + "=" + newResult);
                webView.postUrl(webUrl, (ApiRequests.paramKey + "=" + newResult).getBytes());
            }
        }
    }

    @Override
    public void initViews() {
        DdgLog.debug(TAG, "initViews");
        Intent intent = getIntent();
        planId = intent.getStringExtra(EXTRA_PLAN_ID);
        // planType falls back to -1 when the intent has no type.
        planType = intent.getIntExtra(EXTRA_TYPE, -1);
        DdgLog.error(TAG, "planId:" + planId + " , type = " + planType);
        rootLayout = (LinearLayout) findViewById(R.id.layout_web_wrapper);
        AppHelper.showTipText(this, R.string.tip_plan_detail);

        webView = (ProgressWebView) findViewById(R.id.plan_disperse_detail_webview);
        webView.setWebViewClient(new PlanDetailWebViewClient(this));

        actionButton = (TextView) findViewById(R.id.btn_bid);

        DdgLog.debug(TAG, "type = " + planType);
        if (planType == 4) {
            actionButton.setText(R.string.action_buy_bonds);
        }

        // Both loads start during view setup. The detail callbacks are given this activity, so the
        // button can be bound later.
        loadPlanDetail();
        loadWebView();
    }

    @Override
    public void initData() {
        // Every type, including 4, takes the default branch. bindPlanInfo does nothing while
        // planInfo is still null.
        switch (planType) {
            default:
                bindPlanInfo();
                break;
        }
    }

    /**
     * hasPayPwd holds isPayed(), which is whether a pay password exists. Logged-out users go to
     * login. Logged-in users with a pay password go straight to confirm. Otherwise the user info
     * is fetched.
     */
    final void checkLoginAndPay() {
        final boolean hasPayPwd = UserUtils.isPayed();
        if (!UserUtils.isLogined()) {
            DdgLog.debug(TAG, "未登录");
            startActivityForResult(new Intent(PlanDisperseDetailWebViewActivity.this, LoginAcitivity.class),
                    REQUEST_LOGIN);
        } else {
            DdgLog.debug(TAG, "已登录");
            if (hasPayPwd) {
                DdgLog.debug(TAG, "已设置支付密码 , 直接跳转");
                jumpToConfirm();
            } else {
                DdgLog.debug(TAG, "未设置支付密码 , 获取userInfo");
                // RealNameInfoCallback is given this activity and receives the fetched user info.
                RequestManager.getInstance().addToRequestQueue(ApiRequests.requestUserInfo(this, new RealNameInfoCallback(this), true));
            }
        }
    }

    final void jumpToConfirm() {
        // Type 4 opens ConfirmBondsTranActivity, and any other type opens ConfirmBidAcitivity.
        // Both get the plan id and title and report back under REQUEST_CONFIRM. Without network,
        // only a toast is shown.
        if (NetworkUtils.isNetworkAvailable()) {
            final Intent intent;
            switch (planType) {
                case 4:
                    intent = new Intent(this, ConfirmBondsTranActivity.class);
                    break;
                default:
                    intent = new Intent(this, ConfirmBidAcitivity.class);
                    break;
            }
            intent.putExtra(EXTRA_PLAN_ID, planId);
            intent.putExtra(EXTRA_PLAN_TITLE, planTitle);
            DdgLog.debug(TAG, "planId:" + planId + " planTitle:" + planTitle);
            startActivityForResult(intent, REQUEST_CONFIRM);
        } else {
            ToastUtils.show(this, R.string.hint_network_is_not_ok, false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result other than RESULT_OK stops the chain at any step. After login, a user without a
        // pay password goes to SetPayPwdActivity first, and success there leads to confirm. Only a
        // confirmed bid closes this screen with RESULT_OK.
        if (REQUEST_LOGIN == requestCode) {
            if (resultCode == RESULT_OK) {
                if (!UserUtils.isPayed()) {
                    final Intent intent = new Intent(this, SetPayPwdActivity.class);
                    startActivityForResult(intent, REQUEST_SET_PAY_PWD);
                } else {
                    jumpToConfirm();
                }
            }
        } else if (REQUEST_SET_PAY_PWD == requestCode) {
            if (resultCode == RESULT_OK) {
                jumpToConfirm();
            }
        } else if (REQUEST_CONFIRM == requestCode) {
            // 投标完成, 返回结果并关闭页面
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // 帮助WebView销毁
        DdgLog.error(TAG, " PlanDisperseDetailWebViewActivity ondestroy");

        // The webview is hidden, stripped of its clients and child views, and removed from
        // rootLayout before destroy() is called, and only then is super.onDestroy() called. Both
        // fields must have been set in initViews.
        webView.setVisibility(View.GONE);
        webView.setWebChromeClient(null);
        webView.setWebViewClient(null);
        webView.removeAllViews();
        rootLayout.removeView(webView);
        webView.destroy();

        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled;
        // Back goes through webview history first. Only when there is no history left does the
        // activity handle it normally.
        if (keyCode == KeyEvent.KEYCODE_BACK && this.webView.canGoBack()) {
            this.webView.goBack();// 返回前一个页面
            handled = true;
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    @Override
    protected void onResume() {
        DdgLog.debug(TAG, " PlanDisperseDetailWebViewActivity onResume");

        // The notification flag is consumed here: it sets isPlanWVLaunchOnClickNotify and is cleared. Without it, isPlanWVLaunchOnClickNotify
        // is reset to false.
        if (AppState.clickNotification) {
            AppState.isPlanWVLaunchOnClickNotify = true;
            AppState.clickNotification = false;
        } else {
            AppState.isPlanWVLaunchOnClickNotify = false;
        }

        super.onResume();
    }

}
