/*
 * Network callback for changing the login password. It gives the request path User/editUserPwd and
 * a signed parameter map, and handles the server's reply in onRawEntity. There, result code 1
 * closes ModifyLoginPwdAcitivity, and every other code leaves it open and shows a toast.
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

class EditLoginPwdRequest extends DefaultCallback {
	private final ModifyLoginPwdAcitivity activity;
	private final String oldPwd;
	private final String newPwd;

	EditLoginPwdRequest(ModifyLoginPwdAcitivity activity, String oldPwd, String newPwd) {
		this.activity = activity;
		this.oldPwd = oldPwd;
		this.newPwd = newPwd;
	}

	@Override
	public void onResponse(String response) {

	}

	@Override
	public void onEntity(pamEntity pam) {

	}

	@Override
	public String getPath() {
		return "User/editUserPwd";
	}

	@Override
	public boolean handlesRawEntity() {
		return true;
	}

	@Override
	public Map<String, Object> getParams() {
		// The signed string is uid + old password + new password + dynamic key, in exactly that
		// order; reordering or dropping a part gives a different sign value. Only the two
		// passwords, not the uid or key, are also sent as plain parameters.
		String signSource = UserUtils.getUid() + this.oldPwd + this.newPwd + UserUtils.getDynamicKey();
		String sign = SignUtils.sign(signSource);
		DdgLog.debug(ModifyLoginPwdAcitivity.TAG, "sign：" + sign);

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("oldPwd", oldPwd);
		params.put("newPwd", newPwd);
		params.put("resSrt", "not");
		params.put("sign", sign);
		params.put("version", "v2.0.0");
		return params;
	}

	@Override
	public void onRawEntity(pamEntity pam) {
		DdgLog.debug(ModifyLoginPwdAcitivity.TAG, pam.toString());
		// Codes 999 and 302 show fixed texts. Any other code shows resMsg, or
		// connection_error_toast when resMsg is null or empty according to TextUtils.isEmpty.
		if (1 == pam.getResCode()) {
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
