/*
 * Links a third-party account to a phone login. The user signs in with phone and password, and on
 * success the third-party profile from the intent is sent to the server along with the new token.
 * onSuccess decrypts the login result, stores it through saveLoginState, then queues
 * requestThirdUserLogin, whose result goes to LoginBindResultCallback.
 */
package com.lanlatia.ddgapk.activity;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.lanlatia.ddgapk.AppState;
import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.RequestManager;
import com.lanlatia.ddgapk.crypto.CryptoUtils;
import com.lanlatia.ddgapk.crypto.KeyProvider;
import com.lanlatia.ddgapk.api.ApiRequests;
import com.lanlatia.ddgapk.api.AppHelper;
import com.lanlatia.ddgapk.api.DdgLog;
import com.lanlatia.ddgapk.api.ToastUtils;
import com.lanlatia.ddgapk.api.UserUtils;
import com.lanlatia.ddgapk.bean.LoginBean;
import com.lanlatia.ddgapk.bean.ThirdUserInfo;
import com.lanlatia.ddgapk.bean.pamEntity;
import com.lanlatia.ddgapk.callback.ResponseCallback;
import com.google.gson.Gson;

/**
 * 功能描述:第三方注册登录部分
 * 
 */
public class LoginBindAcitivity extends BaseActivity implements ResponseCallback{
	
	private static final String TAG = LoginBindAcitivity.class.getSimpleName();
	EditText phoneEdit, passwordEdit;
	private TextView loginButton;
	
	/**
	 * Set only from a successful decrypted response; saveLoginState and the bind request both read
	 * it.
	 */
	private LoginBean loginBean;
	
	/**
	 * 保存登录状态
	 */
	private void saveLoginState(){
		// 清空缓存的登录信息
		AppHelper.logout(getApplicationContext());
		// 保存LoginBean
		UserUtils.setLoginBean(loginBean);
		// 设置推送通道ID
		AppHelper.setPushAlias(loginBean.getUid());
		// 记录密码输入次数
		AppState.gestureTryTimes = 0;
		// Same login bookkeeping as the password login: prior state is cleared before loginBean is
		// stored, the try count is reset to 0, the gesture lock is switched on and a success
		// broadcast is sent. The result is set to RESULT_OK, but the activity is not finished
		// here.
		AppHelper.saveGestureTryTimes(getApplicationContext(),
		        AppState.gestureTryTimes);
		// 手机验证成功，打开手机手势锁
		AppHelper.saveGestureLockEnabled(getApplicationContext(), true);
		// 发送登录成功广播
		UserUtils.sendLoginSuccessBroadcast(this);
		// 返回HOME
		this.setResult(RESULT_OK);
	}
	
	@Override
	public int getLayoutId() {
		return R.layout.register_login_layout;
	}

	@Override
	public void onSuccess(pamEntity response) {
		// For code 1 the crypto key is set and the result is decrypted with the session key. A
		// failure shows the login-failed toast and returns before any state change or bind
		// request.
		if (1 == response.getResCode()) {
			String loginStr = null;
			CryptoUtils.setKey(KeyProvider.getKey());
			try {
				loginStr = CryptoUtils.decrypt(UserUtils.sessionKey, response.getResult());
			} catch (Exception e) {
				DdgLog.error(TAG, "解析登录结果出错");
				ToastUtils.showToast(this.getApplicationContext(), R.string.login_faild,false);
				e.printStackTrace();
				return;
			}
			DdgLog.debug(TAG, "登录结果已解析");
			loginBean = new Gson().fromJson(loginStr, LoginBean.class);
			saveLoginState();

			// 注册并登录
			ThirdUserInfo thirdUserInfo = (ThirdUserInfo) getIntent()
					.getSerializableExtra("third_user_info");
			// The third-party profile comes from the third_user_info extra and is sent with the
			// token from the loginBean just stored.
			RequestManager
					.getInstance()
					.addToRequestQueue(
							ApiRequests.requestThirdUserLogin(
									new LoginBindResultCallback(this), this,
									thirdUserInfo, loginBean.getToken()));

		} else if (301 == response.getResCode()) {
			// Other codes are handled as on the password login screen: 301, 302 and 402 get fixed
			// messages; otherwise resMsg is shown, or a generic failure when resMsg is empty.
			ToastUtils.showToast(this,
					getString(R.string.error_password_time_out), false);
		} else if (302 == response.getResCode()) {
			ToastUtils.showToast(this, getString(R.string.account_disabled),
					false);
		} else if (402 == response.getResCode()) {
			ToastUtils.showToast(this, getString(R.string.error_password_time),
					false);
		} else {
			if (!TextUtils.isEmpty(response.getResMsg())) {
				ToastUtils.showToast(this, response.getResMsg(), false);
			} else {
				DdgLog.error(TAG, "LoginAcitivity Login  没有返回信息");
				ToastUtils.showToast(this, R.string.login_faild, false);
			}
		}

	}

	@Override
	public void onResponse(String message) {

	}

	@Override
	public void initViews() {
		AppHelper.showTipText(this, R.string.register_login);
		phoneEdit = (EditText) findViewById(R.id.acct);
		passwordEdit =(EditText) findViewById(R.id.password);
		loginButton = (TextView) findViewById(R.id.login);
		loginButton.setOnClickListener(new LoginBindClickListener(this));

	}

	@Override
	public void onComplete(pamEntity response) {

	}

	@Override
	public void initData() {
		AppHelper.showTip(this, getString(R.string.register_login));
	}

}
