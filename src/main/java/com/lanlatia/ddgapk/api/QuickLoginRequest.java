/*
 * Logs in with a third-party openId and platform type. As a DefaultStringCallback it needs no
 * token, uses GETRSAPAM and handles a raw entity, so the result reaches callback.onSuccess through
 * onRawEntity while onResponse stays empty.
 */
package com.lanlatia.ddgapk.api;

import com.lanlatia.ddgapk.crypto.KeyProvider;
import com.lanlatia.ddgapk.crypto.SignUtils;
import com.lanlatia.ddgapk.bean.pamEntity;
import com.lanlatia.ddgapk.callback.ResponseCallback;
import com.lanlatia.ddgapk.request.DefaultStringCallback;

import java.util.HashMap;
import java.util.Map;

final class QuickLoginRequest extends DefaultStringCallback {
	final ResponseCallback callback;
	final String openId;
	final String platform;

	QuickLoginRequest(ResponseCallback callback, String openId, String platform) {
		this.callback = callback;
		this.openId = openId;
		this.platform = platform;
	}

	@Override
	public String getPath() {
		return "Quicklogin/login";
	}

	@Override
	public void onResponse(String response) {

	}

	@Override
	public Map<String, Object> getParams() {
		// A fresh dynamic key is generated on each getParams call; the sign and the "dynamicKey"
		// field both use this same value.
		String dk = KeyProvider.generateDynamicKey();
		String signSource = openId + dk;
		DdgLog.debug(ApiRequests.TAG, "sign：" + signSource);
		String sign = SignUtils.sign(signSource);
		DdgLog.debug(ApiRequests.TAG, "sign：" + sign);

		Map<String, Object> map = new HashMap<String, Object>();
		map.put("type", platform);
		map.put("openid", openId);
		map.put("laiyuanSub", "2");
		map.put("dynamicKey", dk);
		map.put("sign", sign);
		map.put("resSrt", "not");
		map.put("version", "v2.0.0");

		return map;
	}

	@Override
	public void onRawEntity(pamEntity entity) {
		callback.onSuccess(entity);
	}
}
