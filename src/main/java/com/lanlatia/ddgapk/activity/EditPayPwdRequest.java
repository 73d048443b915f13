/*
 * Network callback for changing the pay password. It gives the request path User/editUserPayPwd
 * and a signed parameter map, and handles the server's reply in onRawEntity. There, result code 1
 * records the pay password locally and closes ModifyPayPwdAcitivity, and other codes leave it open
 * and show a toast.
 */
package com.lanlatia.ddgapk.activity;

import android.text.TextUtils;

import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.api.DdgLog;
import com.lanlatia.ddgapk.api.ToastUtils;
import com.lanlatia.ddgapk.api.UserUtils;
import com.lanlatia.ddgapk.bean.pamEntity;
import com.lanlatia.ddgapk.crypto.SignUtils;
import com.lanlatia.ddgapk.request.DefaultCallback;

import java.util.HashMap;
import java.util.Map;

class EditPayPwdRequest extends DefaultCallback {
	private final ModifyPayPwdAcitivity activity;
	private final String oldPayPwd;
	private final String newPayPwd;

	EditPayPwdRequest(ModifyPayPwdAcitivity activity, String oldPayPwd, String newPayPwd) {
		this.activity = activity;
		this.oldPayPwd = oldPayPwd;
		this.newPayPwd = newPayPwd;
	}

	@Override
	public void onResponse(String response) {

	}

	@Override
	public void onEntity(pamEntity pam) {

	}

	@Override
	public String getPath() {
		return "User/editUserPayPwd";
	}

	@Override
	public boolean handlesRawEntity() {
		return true;
	}

	@Override
	public Map<String, Object> getParams() {
		// The signed string is uid + old pay password + new pay password + dynamic key, in that
		// order; any change of order or parts changes the sign value.
		String signSource = UserUtils.getUid() + this.oldPayPwd + this.newPayPwd + UserUtils.getDynamicKey();
		String sign = SignUtils.sign(signSource);
		DdgLog.debug(ModifyPayPwdAcitivity.TAG, "sign：" + sign);
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("oldPayPwd", oldPayPwd);
		params.put("newPayPwd", newPayPwd);
		params.put("resSrt", "not");
		params.put("sign", sign);
		params.put("version", "v2.0.0");
		return params;
	}

	@Override
	public void onRawEntity(pamEntity pam) {
		// On success the flag that the user has a pay password is set before the activity closes.
		// Codes 999 and 302 show fixed texts, and any other code shows resMsg, or the generic
		// error when resMsg is null or empty.
		if (1 == pam.getResCode()) {
			UserUtils.setPayPwd(true);
			this.activity.finish();
		} else if (999 == pam.getResCode()) { // 连接被拒绝
			ToastUtils.showToast(this.activity, this.activity.getString(R.string.connection_refused), false);
		} else if (302 == pam.getResCode()) {// 需要重新登录
			ToastUtils.showToast(this.activity, this.activity.getString(R.string.relogin_necessary), false);
		} else {
			if (!TextUtils.isEmpty(pam.getResMsg())) {
				ToastUtils.showToast(this.activity, pam.getResMsg(), false);
			} else {
				ToastUtils.showToast(this.activity, this.activity.getString(R.string.connection_error_toast), false);
			}
		}
	}
}
