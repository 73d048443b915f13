/*
 * Checks the app version for ApiRequests.versionPlatform with a sign over the static key only,
 * then parses a VersionBean for an optional ResultCallback. On error the callback receives null,
 * so callers must handle both a bean and null.
 */
package com.lanlatia.ddgapk.api;

import com.android.volley.VolleyError;
import com.lanlatia.ddgapk.crypto.KeyProvider;
import com.lanlatia.ddgapk.crypto.SignUtils;
import com.lanlatia.ddgapk.bean.VersionBean;
import com.lanlatia.ddgapk.bean.pamEntity;
import com.lanlatia.ddgapk.request.BaseRequest;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

final class GetVersionRequest extends BaseRequest {
	final ResultCallback callback;

	GetVersionRequest(ResultCallback callback) {
		this.callback = callback;
	}

	@Override
	public String getPath() {
		return "Accounting/getVersion";
	}

	@Override
	public void onError(VolleyError error) {
		// BaseRequest's own error step runs first; then the callback gets null in place of a bean.
		super.onError(error);
		if (null != callback)
			callback.onResult(null);
	}

	@Override
	public void onEntity(pamEntity entity) {
	}

	@Override
	public void onResponse(String response) {
		VersionBean bean = new Gson().fromJson(response, new VersionTypeToken(this).getType());
		DdgLog.debug(ApiRequests.TAG, bean.toString());
		if (null != callback)
			callback.onResult(bean);
	}

	@Override
	public Map<String, Object> getParams() {
		// The sign source is just the static key, so no uid or dynamic key is needed to build
		// these params.
		String signSource = KeyProvider.getKey();
		String sign = SignUtils.sign(signSource);
		DdgLog.debug(ApiRequests.TAG, "sign：" + sign);

		Map<String, Object> map = new HashMap<String, Object>();
		map.put("verPlatform", ApiRequests.versionPlatform);
		map.put("resSrt", "not");
		map.put("sign", sign);
		map.put("version", "v2.0.0");
		return map;
	}
}
