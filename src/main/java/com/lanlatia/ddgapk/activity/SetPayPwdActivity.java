/*
 * Collects a payment password twice and hands this activity to SetPayPwdClickListener. That
 * listener can use checkPwdMatch to compare the entries and buildSetPwdRequest to create the
 * request.
 */
package com.lanlatia.ddgapk.activity;

import android.widget.EditText;
import android.widget.TextView;

import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.request.PostStringRequest;
import com.lanlatia.ddgapk.api.ApiRequests;
import com.lanlatia.ddgapk.api.AppHelper;
import com.lanlatia.ddgapk.api.ToastUtils;

/**
 * 设置支付密码
 * 
 */
public class SetPayPwdActivity extends BaseActivity {

	final static String TAG = SetPayPwdActivity.class.getSimpleName();
	// 提交按钮
	private TextView nextButton;
	// 密码编辑框
	EditText payPwdEdit;
	// 确认密码编辑框
	EditText confirmPwdEdit;

	@Override
	public int getLayoutId() {
		return R.layout.activity_set_paypwd;
	}

	@Override
	public void initViews() {
		AppHelper.showTipText(this, R.string.set_pay_pwd_content);
		payPwdEdit = (EditText) findViewById(R.id.pay_pwd_edit);
		confirmPwdEdit = (EditText) findViewById(R.id.confirm_pay_pwd_edit);
		nextButton = (TextView) findViewById(R.id.next_step_button);
		nextButton.setOnClickListener(new SetPayPwdClickListener(this));
	}

	@Override
	public void initData() {

	}

	/**
	 * 设置支付密码
	 * 
	 * @param payPwd
	 */
	final PostStringRequest buildSetPwdRequest(String payPwd) {
		// Only builds the request through ApiRequests.sendRequest with a SetPayPwdRequest for this
		// activity and payPwd; nothing here queues the returned object.
		return ApiRequests.sendRequest(this, new SetPayPwdRequest(this,
				payPwd), true);
	}

	/**
	 * 检查两次密码时候一致
	 * 
	 * @return
	 */
	final boolean checkPwdMatch(String payPwd, String confirmPwd) {
		boolean matched = false;
		// A password rejected by validateText returns false without the mismatch toast; confirmPwd
		// is compared only after that and must not be null.
		if (ToastUtils.validateText(this, payPwd)) {
			if (!confirmPwd.equals(payPwd)) {
				ToastUtils.showToast(this, R.string.pwd_not_match, false);
			} else {
				matched = true;
			}
		}
		return matched;
	}

}
