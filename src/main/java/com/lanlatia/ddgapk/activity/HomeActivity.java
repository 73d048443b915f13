/*
 * Hosts the four main tabs (home, financial management, account, more) as fragments stacked in one
 * container and switches between them by showing one fragment and hiding the rest. The selected
 * index currentTab drives the tab bar icons, the title bar and the fragment list, whose orders all
 * match: 0 home, 1 financial, 2 account, 3 more. Tab clicks, setTab, setFinancialTab and onResume
 * change currentTab and then call updateTabs and updateFragmentVisibility to redraw. The activity
 * also needs a double back press to exit, registers screen and login broadcast receivers, and
 * queues a version check and a user-info request when it is created.
 */
package com.lanlatia.ddgapk.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.lanlatia.ddgapk.GestureLockKeys;
import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.RequestManager;
import com.lanlatia.ddgapk.api.ApiRequests;
import com.lanlatia.ddgapk.api.DdgLog;
import com.lanlatia.ddgapk.api.NetworkUtils;
import com.lanlatia.ddgapk.api.ToastUtils;
import com.lanlatia.ddgapk.api.UserUtils;
import com.lanlatia.ddgapk.fragment.AccountFragment;
import com.lanlatia.ddgapk.fragment.Home;
import com.lanlatia.ddgapk.fragment.ManagerFinancial;
import com.lanlatia.ddgapk.fragment.More;
import com.lanlatia.ddgapk.receiver.ScreenReceiver;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 * 
 */
@SuppressLint("NewApi")
public class HomeActivity extends BaseFragmentActivity implements View.OnClickListener {
    static final String TAG = HomeActivity.class.getSimpleName();

    // 登录请求代码
    public static int REQUEST_LOGIN = 5;

    // 是否用户已经按了一次Exit键
    static boolean exitPending = false;

    /**
     * Index of the financial tab in tabIds and in fragments; setFinancialTab switches to it.
     */
    public static int FINANCIAL_TAB = 1;

    /**
     * 标题栏
     */
    private LinearLayout titleBar;
    private TextView titleText;
    private LinearLayout rightLayout;
    private ImageView rightImage;
    private TextView rightText;
    private TextView secondaryText;

    /**
     * Fragments
     */
    private List<Fragment> fragments;
    Home homeFragment;
    More moreFragment;

    private ManagerFinancial financialFragment;

    /**
     * 我的账户界面
     */
    private AccountFragment accountFragment;

    /**
     * 一级选项卡模块
     */
    private int[] tabIds = { R.id.tab_home, R.id.tab_financial_manage, R.id.tab_account, R.id.tab_more };

    /**
     * 当前选中的一级选项卡
     */
    private int currentTab;

    /**
     * 锁屏状态变化广播
     */
    private ScreenReceiver screenReceiver;

    // 接收登录返回广播
    private BroadcastReceiver loginReceiver = new HomeLoginReceiver(this);
    /**
     * Guards onStart so loginReceiver is registered once per activity instance, even though
     * onStart runs on every return to the foreground.
     */
    private boolean loginReceiverRegistered;

    /**
     * 功能描述:是否退出
     */
    private Handler exitHandler = new HomeHandler(this);

    /**
     * onTouchEvent forwards every touch that reaches the activity to these handlers in list order.
     * They cannot consume the event, because the superclass still receives it afterwards.
     */
    public ArrayList<TouchEventHandler> touchListeners = new ArrayList<TouchEventHandler>();

    /**
     * 注册屏幕广播
     */
    private void registerScreenReceiver() {
        // Any receiver left from an earlier registration is unregistered first, so at most one
        // ScreenReceiver is registered. An unregister failure is only logged, and the old
        // reference is dropped anyway.
        if (screenReceiver != null) {
            try {
                unregisterReceiver(screenReceiver);
            } catch (Exception e) {
                DdgLog.error(TAG, "注销 screenReceiver 异常");
            }
            screenReceiver = null;
        }

        screenReceiver = new ScreenReceiver();
        IntentFilter filter = new IntentFilter();
        // Screen off, screen on and unlock (user present) events all go to the same
        // ScreenReceiver.
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        registerReceiver(screenReceiver, filter);
    }

    /**
     * 双击"退出"，退出HOME
     */
    private void handleBackPress() {
        // The first press sets exitPending, shows the press-again toast and posts a message with
        // what 0 to exitHandler after 2000 ms. A press made while exitPending is still true
        // finishes the activity.
        if (!exitPending) {
            // 如果从未点击过退出键,则提示再点击一次退出
            exitPending = true;
            ToastUtils.showToast(HomeActivity.this, getString(R.string.import_to_exit), false);
            exitHandler.sendEmptyMessageDelayed(0, 2000);
        } else {
            finish();
        }
    }

    /**
     * DATA: 数据初始化
     */

    private void fetchStartupData() {
        // 版本更新检测
        RequestManager.getInstance().addToRequestQueue(ApiRequests.checkVersionUpdate(this, new VersionCheckCallback(this), false));
    }

    /**
     * 功能描述:跳到登录界面
     */
    private void gotoLogin() {
        Intent intent = new Intent(HomeActivity.this, LoginAcitivity.class);
        startActivity(intent);
    }

    /**
     * UI: 用户界面相关
     */
    private void initFragments() {
        // An existing list is reused and four fragments are appended on each call, so this must
        // run once per instance to keep exactly four entries that line up with tabIds.
        if (fragments == null) {
            fragments = new ArrayList<Fragment>();
        }

        homeFragment = new Home();
        financialFragment = new ManagerFinancial();
        accountFragment = new AccountFragment();
        moreFragment = new More();

        // Insertion order sets each tab's fragment index: home 0, financial 1, account 2, more 3.
        fragments.add(homeFragment);
        fragments.add(financialFragment);
        fragments.add(accountFragment);
        fragments.add(moreFragment);

        FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
        // Fragments restored from saved state are removed, so only the four new ones remain.
        List<Fragment> restored = getSupportFragmentManager().getFragments();
        for (int i = 0; restored != null && i < restored.size(); i++) {
            if (restored.get(i) != null) {
                trans.remove(restored.get(i));
            }
        }
        // All four fragments are added to content_layout at once and stay attached.
        // updateFragmentVisibility later shows one and hides the others instead of replacing them.
        for (int i = 0; i < fragments.size(); i++) {
            trans.add(R.id.content_layout, fragments.get(i));
        }
        trans.commit();
    }

    /**
     * Needs initViews and initFragments to have run first, because updateTitleBar dereferences the
     * title views and homeFragment.
     */
    private void updateTabs() {
        updateTabIcons();
        updateTitleBar();
    }

    /**
     * Update tab UIs.
     */
    private void updateTabIcons() {
        int[] currentTabIcons = { R.drawable.home_cur, R.drawable.financial_cur, R.drawable.account_cur, R.drawable.more_cur };
        int[] normalTabIcons = { R.drawable.home_normal, R.drawable.financial_normal, R.drawable.account_normal, R.drawable.more_normal };
        int[] tabIconImageIds = { R.id.tab_icon_home, R.id.tab_icon_financial, R.id.tab_icon_account, R.id.tab_icon_more };
        int[] tabTextViewIds = { R.id.tab_text_home, R.id.tab_text_financial, R.id.tab_text_account, R.id.tab_text_more };

        // The four local arrays are indexed in tabIds order. For example, with currentTab 2 the
        // account tab gets account_cur and black text, while home, financial and more get their
        // normal icons and gray text.
        for (int i = 0; i < tabIds.length; i++) {
            int icon;
            if (currentTab == i) {
                ((TextView) findViewById(tabTextViewIds[i])).setTextColor(getResources().getColor(R.color.black));
                icon = currentTabIcons[i];
                ((ImageView) findViewById(tabIconImageIds[i])).setImageResource(icon);
            } else {
                ((TextView) findViewById(tabTextViewIds[i])).setTextColor(getResources().getColor(R.color.gray));
                icon = normalTabIcons[i];
                ((ImageView) findViewById(tabIconImageIds[i])).setImageResource(icon);
            }
        }
    }

    private void updateTitleBar() {
        // All optional title items are hidden first, so each case turns on only what its tab
        // needs. The home money text is hidden here and shown again only for tab 0.
        rightImage.setVisibility(View.INVISIBLE);
        rightText.setVisibility(View.GONE);
        secondaryText.setVisibility(View.GONE);
        titleBar.setVisibility(View.VISIBLE);
        homeFragment.getMoneyText().setVisibility(View.GONE);

        switch (currentTab) {
        case 0:
            // The home tab has no title bar; its money text is shown in that place.
            titleBar.setVisibility(View.GONE);
            homeFragment.getMoneyText().setVisibility(View.VISIBLE);
            break;
        case 1:
            titleText.setText(getResources().getString(R.string.financial_manage));
            // The financial tab also gets the calculator button on the right.
            showRightButton(financialFragment.getCurrentTab());
            break;
        case 2:
            // The account title is the user's masked mobile number, and the recharge and
            // personal-info texts are shown.
            titleText.setText(UserUtils.getMaskedMobile());
            rightText.setVisibility(View.VISIBLE);
            secondaryText.setVisibility(View.VISIBLE);
            break;
        case 3:
            titleText.setText(getResources().getString(R.string.more));
            break;
        default:
            break;
        }
    }

    /**
     * Called after a login result, so the home assets and the more page's feedback entry follow
     * the new login state. moreFragment is null-checked, homeFragment is not.
     */
    final void refreshFragments() {
        homeFragment.updateAssetsVisibility();
        
        if (moreFragment != null) {
            moreFragment.updateFeedbackVisibility();
        }        
    }

    @Override
    public void initViews() {

        // Every tab in tabIds routes its clicks to this activity's onClick.
        for (int i = 0; i < tabIds.length; i++) {
            findViewById(tabIds[i]).setOnClickListener(this);
        }

        titleBar = (LinearLayout) findViewById(R.id.title_bar);
        titleText = (TextView) findViewById(R.id.title_bar_text);
        rightLayout = (LinearLayout) findViewById(R.id.title_bar_right_image_layout);
        rightImage = (ImageView) findViewById(R.id.title_bar_right_image);
        rightText = (TextView) findViewById(R.id.title_bar_right_text);
        secondaryText = (TextView) findViewById(R.id.title_bar_secondary_text);

        // 添加点击事件
        rightLayout.setOnClickListener(this);
        // The recharge text and the personal-info text have their own listeners. rightLayout uses
        // onClick until showRightButton replaces its listener.
        rightText.setOnClickListener(new HomeRechargeClickListener(this));
        secondaryText.setOnClickListener(new HomeAccountClickListener(this));

    }

    /**
     * Shows the calculator icon in the title bar and makes rightLayout open it through
     * HomeCalculatorClickListener, replacing any earlier click listener. The tab argument does not
     * change what is shown.
     */
    public void showRightButton(int tab) {
        rightImage.setVisibility(View.VISIBLE);
        rightImage.setImageResource(R.drawable.home_head_bar_calculator);
        rightLayout.setOnClickListener(new HomeCalculatorClickListener(this));
    }

    @Override
    public void initData() {
        // Fragments are created and added before currentTab is set to home; the first redraw of
        // the tabs happens in onResume.
        initFragments();
        currentTab = 0;
    }

    /**
     * A programmatic tab switch. Unlike onClick, it does not check login or skip a tab that is
     * already current; it always redraws.
     */
    public void setTab(int tab) {
        DdgLog.debug(TAG, "setTab " + tab);
        currentTab = tab;
        updateTabs();
        updateFragmentVisibility();
    }

    @Override
    public int getLayoutId() {
        return R.layout.home;
    }

    /**
     * Switches to the financial tab first, then selects the inner tab inside financialFragment.
     */
    public void setFinancialTab(int tab) {
        DdgLog.debug(TAG, "setFinancialTab");
        setTab(FINANCIAL_TAB);
        financialFragment.setCurrentTab(tab);
    }

    /**
     * 功能描述: 设置fragment的可见性
     */
    void updateFragmentVisibility() {
        DdgLog.debug(TAG, "setFragmentVisibility currentTab:" + currentTab);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Only the fragment at currentTab is shown; for example, currentTab 1 shows
        // financialFragment and hides the other three. commitAllowingStateLoss lets this commit
        // run after the activity state has been saved without throwing, but the change may then be
        // lost on restore.
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (i == currentTab) {
                transaction.show(fragment);
            } else {
                transaction.hide(fragment);
            }
        }
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For REQUEST_LOGIN, result code 2 sends the user back to the home tab and refreshes
        // login-dependent content, and other result codes are ignored. Request code 1 with
        // RESULT_CANCELED closes this activity.
        if (REQUEST_LOGIN == requestCode) {
            if (resultCode == 2) {
                setTab(0);
                refreshFragments();
            }
        } else if (1 == requestCode && resultCode == RESULT_CANCELED) {
            finish();
        }
    }

    /**
     * 功能描述:底部菜单项的点击事件
     */
    @Override
    public void onClick(View v) {
        // The account tab's extra title texts are hidden first. Only the logged-in account branch
        // turns them back on, and updateTitleBar shows them again for tab 2.
        rightText.setVisibility(View.GONE);
        secondaryText.setVisibility(View.GONE);
        switch (v.getId()) {
        case R.id.tab_home:
            // Clicking the tab that is already selected returns early without a redraw.
            if (currentTab != 0) {
                currentTab = 0;
            } else {
                return;
            }
            break;

        case R.id.tab_financial_manage:
            if (currentTab != 1) {
                currentTab = 1;
            } else {
                return;
            }
            break;

        case R.id.tab_account:
            // A logged-out user is sent to login and currentTab is left unchanged, so the current
            // tab stays selected.
            if (UserUtils.isLogined()) {
                rightText.setText(getString(R.string.recharge_title));
                rightText.setTextColor(getResources().getColor(R.color.dark_blue));
                rightText.setVisibility(View.VISIBLE);
                secondaryText.setText(getString(R.string.personal_info));
                secondaryText.setTextColor(getResources().getColor(R.color.dark_blue));
                secondaryText.setVisibility(View.VISIBLE);

                if (currentTab != 2) {
                    currentTab = 2;
                    // 通知更新
                    if (accountFragment != null) {
                        // Entering the account tab asks the fragment to reload the user's assets;
                        // reselecting the tab does not.
                        accountFragment.requestUserAssets();
                    }
                } else {
                    return;
                }
            } else {
                gotoLogin();
                return;
            }
            break;

        case R.id.tab_more:
            if (currentTab != 3) {
                currentTab = 3;
            } else {
                return;
            }
            break;
        // Any other id falls through to a plain redraw of the current tab. This includes
        // rightLayout, whose listener is this activity until showRightButton runs.
        default:
            break;
        }
        DdgLog.debug(TAG, "-------------------------1");
        updateTabs();
        updateFragmentVisibility();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The version check runs only on a fresh start, not when the activity is recreated from
        // saved state.
        if (savedInstanceState == null) {
            fetchStartupData();
        }
        registerScreenReceiver();

        // User info is requested only when there is a network and the user is logged in; a null
        // callback is passed.
        if (NetworkUtils.isNetworkAvailable() && UserUtils.isLogined()) {

            RequestManager.getInstance().addToRequestQueue(ApiRequests.requestUserInfo(this, null, false));
        }
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        unregisterReceiver(loginReceiver);
        unregisterReceiver(screenReceiver);
        screenReceiver = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled entirely by handleBackPress. The superclass is not called for it, so the
        // default back handling does not close the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackPress();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so onResume reads its gesture-lock extra instead of the one that
        // created the activity.
        setIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        JPushInterface.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        JPushInterface.onResume(this);

        Intent intent = getIntent();
        if (intent != null) {
            // Returning from the gesture lock forces the home tab. The intent is then cleared, so
            // later resumes keep whatever tab the user picks.
            boolean isFromGesLock = intent.getBooleanExtra(GestureLockKeys.FROM_GESTURE_LOCK_KEY, false);
            DdgLog.info(TAG, "isFromGesLock = " + isFromGesLock);
            if (isFromGesLock) {
                DdgLog.error(TAG, "isFromGesLock = true");
                currentTab = 0;
                setIntent(null);
            }
        }

        // Every resume redraws the tabs and fragment visibility from currentTab.
        updateTabs();
        updateFragmentVisibility();
    }

    @Override
    protected void onStart() {
        super.onStart();
        DdgLog.debug(TAG, "on start");
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.lanlatia.client.login.success");
        filter.addAction("com.lanlatia.client.login.out");
        filter.addAction("com.lanlatia.client.recharge");
        filter.addAction("com.lanlatia.client.withdraw");
        filter.addAction("com.lanlatia.client.invest");
        // Registered on the first start only; it stays until onDestroy unregisters it.
        if (!loginReceiverRegistered) {
            registerReceiver(loginReceiver, filter);
            loginReceiverRegistered = true;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        DdgLog.debug(TAG, "on stop");
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        for (TouchEventHandler touch : touchListeners) {
            touch.dispatchTouch(event);
        }
        return super.onTouchEvent(event);
    }
}
