/*
 * Registers a new account for a user who came in through a third-party login, then binds that
 * third-party profile to the account. initViews wires the phone, password, referee and code
 * fields, the agreement checkbox and a countdown on the get-code button. It also hands this
 * activity to separate listener, thread and callback classes. The check methods, startRegister and
 * bindThirdUser are final and package-private, so those classes can reach them. onActivityResult
 * passes a child screen's success back to whoever started this one.
 */
package com.lanlatia.ddgapk.activity;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.lanlatia.ddgapk.CodeCountDownTimer;
import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.RequestManager;
import com.lanlatia.ddgapk.bean.LoginBean;
import com.lanlatia.ddgapk.bean.ThirdUserInfo;
import com.lanlatia.ddgapk.api.ApiRequests;
import com.lanlatia.ddgapk.api.AppHelper;
import com.lanlatia.ddgapk.api.DdgLog;
import com.lanlatia.ddgapk.api.ToastUtils;

/**
 * 用户登录第三方后选择绑定或注册时 的注册
 *
 */
public class RegisterBindAcitivity extends BaseActivity {

	// 日志输出标志
	final static String TAG = RegisterBindAcitivity.class
			.getSimpleName();

	/**
	 * Created with the instance, so it already exists when initViews installs the listeners.
	 */
	Handler handler = new RegisterBindResultHandler(this);
	// 设置密码
	EditText pwdEdit;
	// 输入手机号
	EditText phoneEdit;
	// 推荐人手机号
	EditText refereeEdit;
	// 验证码
	EditText verifyCodeEdit;
	// 获取验证码
	private TextView getCodeButton;
	// 下一步
	private TextView nextButton;

	// 读秒计时器
	CodeCountDownTimer timer;
	/**
	 * Read only by checkAgreement, which rejects the form while the box is unchecked.
	 */
	private CheckBox agreeBox;

	/**
	 * Overwritten on every checkPhone call with the raw field text, even when that text then fails
	 * validation, so it holds the last checked input, not necessarily a valid number.
	 */
	private String phone;

	@Override
	public int getLayoutId() {
		return R.layout.activity_register_bind;
	}

	@Override
	public void initViews() {
		AppHelper.showTip(this, getString(R.string.rigester));
		// 输入手机号
		phoneEdit = (EditText) findViewById(R.id.phone_edit);
		// 设置密码
		pwdEdit = (EditText) findViewById(R.id.name_edit);
		// The timer built below counts 60000 ms in 1000 ms ticks, 60 steps, on getCodeButton; both
		// click listeners receive this activity.
		agreeBox = (CheckBox) findViewById(R.id.agreement_check_box);
		((TextView) findViewById(R.id.user_agreement))
				.setOnClickListener(new UserAgreementListener(this));
		// 下一步
		nextButton = (TextView) findViewById(R.id.next_step_button);
		// 推荐人手机号
		refereeEdit = (EditText) findViewById(R.id.pwd_edit);
		// 输入验证码
		verifyCodeEdit = (EditText) findViewById(R.id.verify_code_edit);
		// 获取验证码
		getCodeButton = (TextView) findViewById(R.id.get_code_button);
		// 读秒计时器
		timer = new CodeCountDownTimer(60000L, 1000L, getCodeButton);
		// 获取验证码
		getCodeButton.setOnClickListener(new BindSendCodeListener(this));
		// 下一步
		nextButton.setOnClickListener(new BindSubmitListener(this));
	}

	@Override
	public void initData() {
	}

	/**
	 * 检测是否已阅读用户协议
	 * 
	 * @return
	 */
	final boolean checkAgreement() {
		boolean isAgree = agreeBox.isChecked();
		// A toast appears only on the false path; a checked box returns true silently.
		if (!isAgree) {
			ToastUtils.showToast(this, R.string.no_read_agreement_tip, false);
		}
		return isAgree;
	}

	/**
	 * 检查密码输入框内的文本
	 * 
	 * @return
	 */
	final boolean checkPassword() {
		// Empty text shows the password hint; otherwise validateText decides, and a false from it
		// adds no toast here.
		boolean valid = false;
		String password = pwdEdit.getText().toString();
		if (TextUtils.isEmpty(password)) {
			ToastUtils.showToast(this, R.string.name_hint, false);
		} else if (ToastUtils.validateText(this, password)) {
			valid = true;
		}
		return valid;
	}

	/**
	 * 检查验证码
	 * 
	 * @return
	 */
	final boolean checkVerifyCode() {
		boolean checked = false;
		String verifyCode = verifyCodeEdit.getText().toString();
		if (TextUtils.isEmpty(verifyCode)) {
			ToastUtils.showToast(this, R.string.verify_code_hint, false);
		} else if (!TextUtils.isEmpty(verifyCode) && verifyCode.length() == 6) {
			checked = true;
		} else {
			ToastUtils.showToast(this, R.string.verify_code_error, false);
		}
		return checked;
	}

	/**
	 * 检查手机号码
	 * 
	 * @return
	 */
	final boolean checkPhone() {
		boolean checked = false;
		phone = phoneEdit.getText().toString();
		if (TextUtils.isEmpty(phone)) {
			ToastUtils.showToast(this, R.string.mobile_number_hint, false);
		} else if (!ToastUtils.isValidPhone(phone)) {
			ToastUtils.showToast(this, "亲，手机号码格式不正确", false);
		} else {
			checked = true;
		}
		return checked;
	}

	/**
	 * 发送注册信息
	 * 
	 * @param phone
	 * @param password
	 * @param code
	 * @param referee
	 */
	final void startRegister(String phone, String password, String code,
			String referee) {
		// Each call starts a new BindRequestThread with this activity and all four values, so the
		// request runs off the calling thread.
		new BindRequestThread(this, phone, password, code, referee).start();
	}

	/**
	 * 第三方登录用户绑定并注册
	 * 
	 * @param bean
	 */
	final void bindThirdUser(LoginBean bean) {
		// Reads the profile under "third_user_info", the key UnionLoginActivity fills, and sends
		// it with the token from the registration result; RegisterBindCallback receives this
		// activity for the response.
		ThirdUserInfo info = (ThirdUserInfo) getIntent().getSerializableExtra(
				"third_user_info");
		RequestManager.getInstance().addToRequestQueue(
				ApiRequests.requestThirdUserLogin(new RegisterBindCallback(this), this, info,
						bean.getToken()));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		DdgLog.debug(TAG, "requestCode:" + requestCode + "resultCode:"
				+ resultCode);
		switch (requestCode) {
		case 0:
			// Success from the screen started with code 0 closes this one
			// with RESULT_OK. UnionLoginActivity waits on code 1 and then finishes too.
			if (RESULT_OK == resultCode) {
				setResult(RESULT_OK);
				finish();
			}
			break;
		}

	}

}
