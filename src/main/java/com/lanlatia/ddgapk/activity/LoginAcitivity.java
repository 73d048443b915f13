/*
 * Login screen offering phone-and-password login, registration, password recovery and QQ or WeChat
 * sign-in. A password login checks the inputs and the network, then queues a public-key request
 * whose LoginTokenCallback carries the phone and password. onSuccess maps the server response code
 * either to handleLoginResult or to an error toast. handleLoginResult decrypts the payload,
 * replaces the stored login state and closes the screen with RESULT_OK. Third-party sign-in goes
 * through ShareSDK in authorizePlatform, and SharePlatformListener receives the result.
 */
package com.lanlatia.ddgapk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.lanlatia.ddgapk.AppState;
import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.RequestManager;
import com.lanlatia.ddgapk.crypto.CryptoUtils;
import com.lanlatia.ddgapk.crypto.KeyProvider;
import com.lanlatia.ddgapk.api.ApiRequests;
import com.lanlatia.ddgapk.api.AppHelper;
import com.lanlatia.ddgapk.api.DdgLog;
import com.lanlatia.ddgapk.api.NetworkUtils;
import com.lanlatia.ddgapk.api.ToastUtils;
import com.lanlatia.ddgapk.api.UserUtils;
import com.lanlatia.ddgapk.bean.LoginBean;
import com.lanlatia.ddgapk.bean.pamEntity;
import com.lanlatia.ddgapk.callback.ResponseCallback;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

/**
 * 登录界面
 *
 */
public class LoginAcitivity extends Activity implements View.OnClickListener, ResponseCallback{
    static final String TAG = LoginAcitivity.class.getSimpleName();

    private TextView loginButton;
    private TextView registerButton;
    private TextView forgotPwdButton;
    private ImageView qqButton;
    private ImageView wechatButton;
    private EditText phoneEdit;
    private EditText passwordEdit;

    PlatformDb platformDb;
    Handler handler = new LoginHandler(this);

    /**
     * 请求第三方平台授权
     *
     * @param platform
     */
    private void authorizePlatform(Platform platform) {
        DdgLog.debug(TAG, "isValid:" + platform.isValid() + " name:" + platform.getName());
        // Only WeChat is checked for an installed client. If it is missing, the user is asked to
        // install it and no authorization starts. QQ always takes the else branch.
        if (!platform.isClientValid() && platform.getName().equals(Wechat.NAME))// 判断微信是否安装
            AppHelper.showConfirmDialog(this, new WechatInstallPromptListener(this),
                    R.string.no_wechat_tips, R.string.cancel);
        else {
            // 清除原授权
            platform.removeAccount(true);
            // 设置用户信息回调监听
            platform.setPlatformActionListener(new SharePlatformListener(this));
            // Set after the old account is removed and the listener is attached, because showUser
            // below starts the authorization that reports to that listener.
            platform.SSOSetting(false);
            // 回调用户信息
            platform.showUser(null);
        }
    }

    final void handleLoginResult(pamEntity entity) {
        String loginStr = null;
        // The key must be set on CryptoUtils before decrypt, and the payload is decrypted with the
        // session key held in UserUtils. On any decrypt failure the user sees the login-failed
        // toast and no stored state changes.
        CryptoUtils.setKey(KeyProvider.getKey());
        try {
            loginStr = CryptoUtils.decrypt(UserUtils.sessionKey, entity.getResult());
        } catch (Exception e) {
            DdgLog.error(TAG, "解析登录结果出错");
            ToastUtils.showToast(getApplicationContext(),
                    R.string.login_faild, false);
            e.printStackTrace();
            return;
        }
        DdgLog.debug(TAG, "登录结果已解析");
        // The decrypted text is JSON that Gson maps onto LoginBean.
        LoginBean bean = new Gson().fromJson(loginStr, LoginBean.class);

        // Old login data is cleared before the new bean is stored, so the logout cannot wipe the
        // fresh login.
        AppHelper.logout(getApplicationContext());
        // 保存LoginBean
        UserUtils.setLoginBean(bean);
        // 设置推送通道ID
        AppHelper.setPushAlias(bean.getUid());
        // 记录密码输入次数
        AppState.gestureTryTimes = 0;
        // The gesture try count is reset to 0 both in AppState and in saved storage, and the
        // gesture lock is switched on for the new login.
        AppHelper.saveGestureTryTimes(getApplicationContext(), AppState.gestureTryTimes);
        // 手机验证成功，打开手机手势锁
        AppHelper.saveGestureLockEnabled(getApplicationContext(), true);
        // 发送登陆成功广播
        UserUtils.sendLoginSuccessBroadcast(this);
        // 返回HOME
        this.setResult(RESULT_OK);
        // The caller receives RESULT_OK only if it started this screen for a result.
        this.finish();
    }

    public int getLayoutId() {
        return R.layout.act_login;
    }

    @Override
    public void onSuccess(pamEntity response) {
        // Code 1 means success, and 301, 302 and 402 have their own messages. Any other code shows
        // the server's resMsg, or the generic login-failed toast when resMsg is empty.
        if (1 == response.getResCode()) {
            handleLoginResult(response);
        } else if (301 == response.getResCode()) {
            ToastUtils.showToast(LoginAcitivity.this, getString(R.string.error_password_time_out),
                    false);
        } else if (302 == response.getResCode()) {
            ToastUtils.showToast(LoginAcitivity.this, getString(R.string.account_disabled), false);
        } else if (402 == response.getResCode()) {
            ToastUtils.showToast(LoginAcitivity.this, getString(R.string.error_password_time),
                    false);
        }
        else{
            if (!TextUtils.isEmpty(response.getResMsg())) {
                ToastUtils.showToast(this, response.getResMsg(), false);
            }
            else{
                DdgLog.error(TAG, "LoginAcitivity Login  没有返回信息");
                ToastUtils.showToast(LoginAcitivity.this,R.string.login_faild,false);
            }
        }
    }

    public void initViews() {
        loginButton = (TextView) findViewById(R.id.login);
        loginButton.setOnClickListener(this);

        phoneEdit = (EditText) findViewById(R.id.acct);
        passwordEdit = (EditText) findViewById(R.id.password);
        registerButton = (TextView) findViewById(R.id.signup);
        registerButton.setOnClickListener(this);
        registerButton.setVisibility(View.VISIBLE);
        forgotPwdButton = (TextView) findViewById(R.id.forgot_password);
        forgotPwdButton.setOnClickListener(this);

        qqButton = (ImageView) findViewById(R.id.qq);
        qqButton.setOnClickListener(this);
        wechatButton = (ImageView) findViewById(R.id.wechat);
        wechatButton.setOnClickListener(this);
        ImageView qq_image = (ImageView) findViewById(R.id.qq); //QQ登录
        ImageView wechat_image =(ImageView) findViewById(R.id.wechat); //微信登录
        qq_image.setOnClickListener(this);
        wechat_image.setOnClickListener(this);
    }

    public void initData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        DdgLog.debug(TAG, "----- requestCode:" + requestCode + "resultCode:" + resultCode);
        // Request code 0 is the registration screen started from onClick. If registration returns
        // RESULT_OK, this screen closes too.
        switch (requestCode) {
            case 0:
                if (RESULT_OK == resultCode) {
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login:
                String phoneStr = phoneEdit.getText().toString();
                String passwordStr = passwordEdit.getText().toString();
                // The phone format is checked first, with a toast on failure. isPasswordValid
                // receives the context, and a failed password check returns without a toast from
                // this method.
                if (!ToastUtils.isPhoneValid(phoneStr)) {
                    ToastUtils.showToast(this, getString(R.string.mobile_error), false);
                } else if (!ToastUtils.isPasswordValid(this, passwordStr)) {
                    return;
                } else {
                    // Without a network nothing is queued. Otherwise the public-key request is
                    // queued, and LoginTokenCallback carries the phone and password on to the next
                    // step.
                    if (!NetworkUtils.isNetworkAvailable()) {
                        ToastUtils.showToast(this, R.string.network_unavailable_prompt, false);
                        return;
                    }

                    // 通过手机号和密码进行登录
                    RequestManager.getInstance().addToRequestQueue(
                            ApiRequests.requestRsaPublicKey(this,
                                    new LoginTokenCallback(this, phoneStr, passwordStr)));
                }
                break;
            case R.id.signup:
                // 注册
                Intent intent = new Intent(this, RegisterAcitivity.class);
                // Started for a result with request code 0, which onActivityResult watches.
                startActivityForResult(intent, 0);
                break;

            case R.id.forgot_password:
                // 忘记密码,找回登陆密码
                Intent forgotPwdIntent = new Intent(this, FindPwdActivity.class);
                startActivity(forgotPwdIntent);
                break;
            case R.id.qq:
                // 点击QQ登录
                ShareSDK.initSDK(this);
                // ShareSDK is initialised on each tap, before the platform is looked up.
                Platform qq = ShareSDK.getPlatform(QQ.NAME);
                authorizePlatform(qq);
                break;

            case R.id.wechat:
                // 点击微信登录
                ShareSDK.initSDK(this);
                Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                authorizePlatform(wechat);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The translucent status bar flag is added before super.onCreate and setContentView.
        // initViews then binds the views, and initData runs last.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initViews();
        initData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Umeng page tracking uses TAG as the page name; tracking ends on pause and starts on
        // resume.
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

	/**
	 * Empty; this screen acts only on onSuccess.
	 */
	@Override
	public void onResponse(String message) {
	}

	@Override
	public void onComplete(pamEntity response) {

	}

}
