/*
 * Resets the password for a mobile number with an SMS code, signed over mobile, password, code and
 * the static key. The result arrives through onRawEntity, which toasts and closes the activity on
 * success or toasts a failure message otherwise.
 */
package com.lanlatia.ddgapk.api;

import android.app.Activity;
import android.text.TextUtils;

import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.crypto.SignUtils;
import com.lanlatia.ddgapk.crypto.KeyProvider;
import com.lanlatia.ddgapk.bean.pamEntity;
import com.lanlatia.ddgapk.request.DefaultStringCallback;

import java.util.HashMap;
import java.util.Map;

final class ResetPwdRequest extends DefaultStringCallback {
	final String mobile;
	final String password;
	final String code;
	final Activity activity;

	ResetPwdRequest(String mobile, String password, String code, Activity act) {
		this.mobile = mobile;
		this.password = password;
		this.code = code;
		this.activity = act;
	}

	@Override
	public String getPath() {
		return "User/resetPwd";
	}

	@Override
	public Map<String, Object> getParams() {
		String sign = SignUtils.sign(mobile + password + code + KeyProvider.getKey());

		System.out.println("sign：" + sign);
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("mobile", mobile);
		map.put("pwd", password);
		map.put("code", code);
		map.put("resSrt", "not");
		map.put("sign", sign);
		map.put("version", "v2.0.0");
		return map;
	}

	@Override
	public void onRawEntity(pamEntity entity) {
		// resCode 1 counts as success: the activity returns RESULT_OK to its caller and finishes.
		// Any other code leaves it open.
		if (1 == entity.getResCode()) {
			ToastUtils.show(activity, "密码找回成功", false);

			activity.setResult(Activity.RESULT_OK);
			activity.finish();
		} else {
			// A non-empty server message is shown first; a null or empty one falls back to the
			// fixed failure string.
			if (!TextUtils.isEmpty(entity.getResMsg())) {
				ToastUtils.show(activity, entity.getResMsg(), false);
			} else {
				ToastUtils.show(activity, R.string.str_login_regist_fail, false);
			}
		}
	}

}
