/*
 * Runs the registration form: phone, password, SMS code, optional referee and an agreement
 * checkbox. Each check method shows a toast on failure and returns whether its field passed; the
 * listeners attached in initViews presumably chain them before calling startRegister. Registration
 * runs on a RegisterRequestThread, and the handler field, a RegisterResultHandler built with the
 * activity, belongs to the same flow. A RESULT_OK from the screen started with request code 0
 * closes this screen with the same result.
 */
package com.lanlatia.ddgapk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.lanlatia.ddgapk.CodeCountDownTimer;
import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.api.DdgLog;
import com.lanlatia.ddgapk.api.ToastUtils;

public class RegisterAcitivity extends BaseActivity_Integration {
	EditText passwordInput, phoneInput, codeInput, refereeInput;
	static final String TAG = RegisterAcitivity.class.getSimpleName();
	private CheckBox agreeCheckBox;
	private TextView sendCodeButton, submitButton;
	private String phone;
	/**
	 * Counts 60000 ms in 1000 ms steps, that is 60 ticks, and is tied to the send-code button.
	 */
	CodeCountDownTimer countDownTimer;

	@Override
	public int getLayoutId() {
		return R.layout.register_activity;
	}

	/**
	 * The request runs on a new thread, so the call returns at once and the network work stays off
	 * the UI thread.
	 */
	final void startRegister(String phone, String password, String code, String referee) {
		new RegisterRequestThread(this, phone, password, code, referee).start();
	}

	final boolean isAgreementChecked() {
		boolean isChecked = agreeCheckBox.isChecked();
		if (!isChecked) {
			ToastUtils.showToast(this, R.string.error_need_check_agreement, false);
		}
		return isChecked;
	}

	/**
	 * An empty password gets its own toast; for a non-empty one, ToastUtils.isPasswordValid
	 * decides whether it passes.
	 */
	final boolean checkPassword() {
		boolean valid = false;
		String password = passwordInput.getText().toString();
		if (TextUtils.isEmpty(password)) {
			ToastUtils.showToast(this, R.string.error_password_required, false);
		} else {
			if (ToastUtils.isPasswordValid(this, password)) {
				valid = true;
			}
		}
		return valid;
	}

	final boolean checkCode() {
		boolean valid = false;
		String code = codeInput.getText().toString();
		if (TextUtils.isEmpty(code)) {
			ToastUtils.showToast(this, R.string.error_code_required, false);
		} else if (TextUtils.isEmpty(code) || code.length() != 6) {
			ToastUtils.showToast(this, R.string.error_code_length_invalid, false);
		} else {
			valid = true;
		}
		return valid;
	}

	/**
	 * 验证手机号码是否合法
	 */
	final boolean checkPhone() {
		boolean valid = false;
		// The phone text is also stored in the phone field as a side effect, whether or not it
		// passes.
		phone = phoneInput.getText().toString();
		if (TextUtils.isEmpty(phone)) {
			ToastUtils.showToast(this, R.string.error_tel_number_required, false);
		} else if (!ToastUtils.isPhoneNumber(phone)) {
			ToastUtils.showToast(this, "亲，手机号码格式不正确", false);
		} else {
			valid = true;
		}
		return valid;
	}

	@Override
	public void initViews() {
		phoneInput = (EditText) findViewById(R.id.et_userphone);
		passwordInput = (EditText) findViewById(R.id.login_password_et);
		agreeCheckBox = (CheckBox) findViewById(R.id.agree_cb);
		TextView agreementTextView = (TextView) findViewById(R.id.agreement_tv);
		agreementTextView.setOnClickListener(new RegisterAgreementClickListener(this));
		submitButton = (TextView) findViewById(R.id.btn_auth);
		refereeInput = (EditText) findViewById(R.id.register_username_et);
		codeInput = (EditText) findViewById(R.id.et_auth);
		sendCodeButton = (TextView) findViewById(R.id.sent_auth);
		// Built once per activity, so every send-code tap uses the same timer.
		countDownTimer = new CodeCountDownTimer(60000, 1000, sendCodeButton);
		sendCodeButton.setOnClickListener(new RegisterSendCodeClickListener(this));
		submitButton.setOnClickListener(new RegisterSubmitListener(this));
	}

	@Override
	public void initData() {

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		DdgLog.debug(TAG, "requestCode:" + requestCode + "resultCode:" + resultCode);
		switch (requestCode) {
			case 0 :
				// Only a successful result closes registration; a cancel leaves the form open.
				if (Activity.RESULT_OK == resultCode) {
					setResult(Activity.RESULT_OK);
					finish();
				}
				break;
			default :
				break;
		}
	}

	Handler handler = new RegisterResultHandler(this);

}
