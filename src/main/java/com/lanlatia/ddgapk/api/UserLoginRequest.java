/*
 * Logs in with user name and password. Each getParams call generates a fresh dynamic key, signs
 * name, password, register type and that key, and adds the device IMEI. The result goes to the
 * Context itself, which must implement ResponseCallback.
 */
package com.lanlatia.ddgapk.api;

import android.content.Context;

import com.lanlatia.ddgapk.crypto.KeyProvider;
import com.lanlatia.ddgapk.crypto.SignUtils;
import com.lanlatia.ddgapk.bean.pamEntity;
import com.lanlatia.ddgapk.callback.ResponseCallback;
import com.lanlatia.ddgapk.request.DefaultStringCallback;

import java.util.HashMap;
import java.util.Map;

final class UserLoginRequest extends DefaultStringCallback {
	final Context context;
	final String userName;
	final String password;

	UserLoginRequest(Context context, String username, String password) {
		this.context = context;
		this.userName = username;
		this.password = password;
	}

	@Override
	public String getPath() {
		return "User/userLogin";
	}

	@Override
	public Map<String, Object> getParams() {
		String dk = KeyProvider.generateDynamicKey();

		String signSource = userName + password + ApiRequests.registerType + dk;
		String sign = SignUtils.sign(signSource);
		DdgLog.debug(ApiRequests.TAG, "sign：" + sign);

		// The IMEI is read through the same context passed to the constructor.
		String imei = AppUtil.getImei(context);
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("userName", userName);
		map.put("pwd", password);
		map.put("imei", imei);
		map.put("registerType", ApiRequests.registerType);
		map.put("resSrt", "not");
		map.put("dynamicKey", dk);
		map.put("sign", sign);
		map.put("version", "v2.0.0");
		return map;
	}

	@Override
	public void onRawEntity(pamEntity entity) {
		// If the context is not a ResponseCallback, a RuntimeException is thrown when the result
		// arrives, not when the request is built.
		if (context instanceof ResponseCallback) {
			((ResponseCallback) context).onSuccess(entity);
		} else {
			throw new RuntimeException(
					"Context ctx 必须是 接口 DealData 的子类");
		}
	}
}
