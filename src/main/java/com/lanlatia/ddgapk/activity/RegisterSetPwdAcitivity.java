/*
 * Registration step that holds the phone number and verification code from the launching intent
 * alongside password and confirm-password fields. Agreement, submit and eye-icon clicks go to
 * separate listener classes given this activity. checkPasswordMatch and startRegister are
 * package-private for them, and registration runs on a SetPwdRequestThread.
 */
package com.lanlatia.ddgapk.activity;

import android.os.Handler;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.api.ToastUtils;

/**
 * 注册流程之设置密码页面
 * 
 */
public class RegisterSetPwdAcitivity extends BaseActivity_Integration {

	// 日志输出标志
	final static String TAG = RegisterSetPwdAcitivity.class
			.getSimpleName();
	Handler handler = new SetPwdResultHandler(this);
	// 设置密码
	EditText pwdEdit;
	// 确认密码
	EditText confirmPwdEdit;
	// 电话号码
	String phone;
	// 验证码
	String verifyCode;

	// 用户协议
	private TextView agreementButton;
	private TextView submitButton;
	// 管理密码可见状态的眼睛
	ImageView eyeIcon;
	// 默认可见
	boolean passwordVisible = true;

	@Override
	public int getLayoutId() {
		return R.layout.activity_register_setpwd;
	}

	@Override
	public void initViews() {
		// 取得手机号码&验证码
		phone = getIntent().getStringExtra("phone_num");
		// Either field is null when the launching intent carried no such extra.
		verifyCode = getIntent().getStringExtra("verify_code");
		// 密码
		pwdEdit = (EditText) findViewById(R.id.name_edit);
		// 确认密码
		confirmPwdEdit = (EditText) findViewById(R.id.confirm_pwd_edit);
		submitButton = (TextView) findViewById(R.id.next_step_button);
		// 用户协议
		agreementButton = (TextView) findViewById(R.id.submit_button);
		// 眼睛
		eyeIcon = (ImageView) findViewById(R.id.eye_icon);
		// 用户协议
		agreementButton.setOnClickListener(new SetPwdAgreementListener(this));
		submitButton.setOnClickListener(new SetPwdSubmitListener(this));
		// 切换密码可见状态
		eyeIcon.setOnClickListener(new PasswordVisibilityListener(this));
	}

	@Override
	public void initData() {

	}

	final void startRegister(String phone, String password, String code,
			String referee) {
		new SetPwdRequestThread(this, phone, password, code, referee).start();
	}

	/**
	 * 检查两次密码时候一致
	 */
	final boolean checkPasswordMatch(String password, String confirmPassword) {
		// validateText judges password alone first; when it fails, false returns with no mismatch
		// toast and the two texts are never compared.
		if (ToastUtils.validateText(this, password)) {
			// equals is called on confirmPassword, so it must not be null.
			if (!confirmPassword.equals(password)) {
				ToastUtils.showToast(this, R.string.pwd_not_match, false);
			} else {
				return true;
			}
		}
		return false;
	}

}
