/*
 * Asks for the bank list with a sign over uid and dynamic key. An entity result goes to
 * callback.onComplete after the inherited step, and a plain string result goes to
 * callback.onResponse.
 */
package com.lanlatia.ddgapk.api;

import com.lanlatia.ddgapk.crypto.SignUtils;
import com.lanlatia.ddgapk.bean.pamEntity;
import com.lanlatia.ddgapk.callback.ResponseCallback;
import com.lanlatia.ddgapk.request.DefaultCallback;

import java.util.HashMap;
import java.util.Map;

final class GetBankListRequest extends DefaultCallback {
	final ResponseCallback callback;

	GetBankListRequest(ResponseCallback callback) {
		this.callback = callback;
	}

	@Override
	public String getPath() {
		return "Bank/getBankList";
	}


	@Override
	public void onEntity(pamEntity entity) {
		// DefaultCallback's onEntity is empty, so callback.onComplete receives the entity exactly
		// as delivered.
		super.onEntity(entity);
		callback.onComplete(entity);
	}

	/**
	 * A plain string response is passed to callback.onResponse.
	 */
	@Override
	public void onResponse(String response) {
		callback.onResponse(response);
	}

	@Override
	public Map<String, Object> getParams() {
		// Uid and dynamic key are joined directly; no request-specific data is signed.
		String sign = SignUtils.sign(UserUtils.getUid() + UserUtils.getDynamicKey());
		DdgLog.debug(ApiRequests.TAG, "sign：" + sign);
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("resSrt", "not");
		map.put("sign", sign);
		map.put("version", "v2.0.0");
		return map;
	}
}
