/*
 * Fetches one plan's details by id. It extends BaseRequest rather than DefaultCallback, and its
 * sign uses the static KeyProvider key, so its params carry no uid or dynamic key.
 */
package com.lanlatia.ddgapk.api;

import com.lanlatia.ddgapk.crypto.KeyProvider;
import com.lanlatia.ddgapk.crypto.SignUtils;
import com.lanlatia.ddgapk.bean.pamEntity;
import com.lanlatia.ddgapk.callback.ResponseCallback;
import com.lanlatia.ddgapk.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

final class GetPlanInfoRequest extends BaseRequest {
	final ResponseCallback callback;
	final String planId;

	GetPlanInfoRequest(ResponseCallback callback, String planId) {
		this.callback = callback;
		this.planId = planId;
	}

	@Override
	public String getPath() {
		return "Plan/getPlanInfo";
	}

	@Override
	public void onEntity(pamEntity entity) {
	}

	/**
	 * String responses go to callback.onResponse, and entities are ignored.
	 */
	@Override
	public void onResponse(String response) {
		callback.onResponse(response);
	}

	@Override
	public Map<String, Object> getParams() {
		// Sign source is planId followed directly by the static key; planId is also sent as its
		// own field.
		String sign = SignUtils.sign(planId + KeyProvider.getKey());
		DdgLog.debug(ApiRequests.TAG, "sign：" + sign);

		Map<String, Object> map = new HashMap<String, Object>();
		map.put("planId", planId);
		map.put("resSrt", "not");
		map.put("sign", sign);
		map.put("version", "v2.0.0");
		return map;
	}
}
