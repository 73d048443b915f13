/*
 * Second step of password recovery. It reads the phone number from the intent and wires the next
 * button to a FindPwdVerifyClickListener and the send-code button to a ResendCodeClickListener. It
 * also builds a CodeCountDownTimer that drives the send-code button.
 */
package com.lanlatia.ddgapk.activity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.lanlatia.ddgapk.CodeCountDownTimer;
import com.lanlatia.ddgapk.R;

/**
 * 输入找回密码 第二步
 * 
 */
public class FindPwdVerifyActivity extends BaseActivity_Integration {

	private static final String TAG = FindPwdVerifyActivity.class
			.getSimpleName();
	EditText codeInput;
	EditText passwordInput;
	private TextView nextButton;

	private TextView sendCodeButton;
	CodeCountDownTimer countDownTimer;

	String phoneNum;

	@Override
	public int getLayoutId() {
		return R.layout.activity_register_2nd;
	}

	@Override
	public void initViews() {
		Intent intent = getIntent();
		// Read before the listeners are attached; the value is null if "phone_num" is missing.
		phoneNum = intent.getStringExtra("phone_num");

		codeInput = (EditText) findViewById(R.id.id_input_code);
		passwordInput = (EditText) findViewById(R.id.id_input_password);

		nextButton = (TextView) findViewById(R.id.id_txt_next);
		nextButton.setOnClickListener(new FindPwdVerifyClickListener(
				FindPwdVerifyActivity.this));

		sendCodeButton = (TextView) findViewById(R.id.id_txt_send_code);
		sendCodeButton.setOnClickListener(new ResendCodeClickListener(
				FindPwdVerifyActivity.this));
		// 60 * 1000 ms total with a 1 * 1000 ms interval gives 60 ticks. The timer is only created
		// here, not started.
		countDownTimer = new CodeCountDownTimer(60 * 1000, 1 * 1000,
				sendCodeButton);
	}

	@Override
	public void initData() {

	}

}
