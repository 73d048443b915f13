package com.lanlatia.ddgapk.activity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.lanlatia.ddgapk.CodeCountDownTimer;
import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.api.DdgLog;

/**
 * 注册流程 之验证码输入页面
 * 
 */
public class RegisterVerifyAcitivity extends BaseActivity_Integration {

	// 日志输出标志
	private final static String TAG = RegisterVerifyAcitivity.class.getSimpleName();
	// 验证码编辑框
	EditText verifyCodeEdit;
	// 获取验证码
	private TextView getCodeButton;
	// 下一步
	private TextView nextButton;
	// 手机号码
	String phone;
	//读秒计时器
	CodeCountDownTimer timer;

	@Override
	public int getLayoutId() {
		return R.layout.activity_register_verify_code;
	}

	@Override
	public void initViews() {
		// 取得手机号码
		phone = getIntent().getStringExtra("phone_num");
		// 验证码
		verifyCodeEdit = (EditText) findViewById(R.id.verify_code_edit);
		// 下一步
		nextButton = (TextView) findViewById(R.id.next_step_button);
		// 下一步
		nextButton.setOnClickListener(new VerifyCodeNextListener(this));
		// 获取验证码
		getCodeButton = (TextView) findViewById(R.id.get_code_button);
		// 获取验证码
		getCodeButton.setOnClickListener(new SendCodeClickListener(this));
	}

	/**
	 * The timer holds getCodeButton, so it must be built after initViews has looked the button up.
	 */
	@Override
	public void initData() {
		// 读秒计时器
		timer = new CodeCountDownTimer(60000L, 1000L, getCodeButton);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		DdgLog.debug(TAG, "requestCode:" + requestCode + "resultCode:"
				+ resultCode);
		switch (requestCode) {
		case 0:
			// When the screen started with code 0 succeeds, this one also
			// finishes with RESULT_OK, passing success back up the chain.
			if (RESULT_OK == resultCode) {
				setResult(RESULT_OK);
				finish();
			}
			break;
		}
	}

}
