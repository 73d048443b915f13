/*
 * First step of password recovery, using the register layout. The next button's
 * FindPwdNextClickListener handles the phone input. When a child activity started with request
 * code 0 returns RESULT_OK, this screen also returns RESULT_OK and finishes.
 */
package com.lanlatia.ddgapk.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.api.DdgLog;

/**
 * 忘记密码
 * */
public class FindPwdActivity extends BaseActivity_Integration {

	private static final String TAG = FindPwdActivity.class.getSimpleName();
	EditText phoneInput;
	private TextView nextButton;
	String phoneNum;

	@Override
	public int getLayoutId() {
		return R.layout.activity_register_1st;
	}

	@Override
	public void initViews() {
		phoneInput = (EditText) findViewById(R.id.id_input_phone);
		nextButton = (TextView) findViewById(R.id.id_txt_next);
		nextButton.setOnClickListener(new FindPwdNextClickListener(
				FindPwdActivity.this));

	}

	@Override
	public void initData() {
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		DdgLog.debug(TAG, "requestCode:" + requestCode + "resultCode:"
				+ resultCode);
		// Only request code 0 is handled; other codes, and non-OK results, leave this screen open.
		switch (requestCode) {
		case 0:
			if (Activity.RESULT_OK == resultCode) {
				setResult(Activity.RESULT_OK);
				finish();
			}
			break;
		}
	}
}
