/*
 * Posts a guestbook message with contact details, signed over the user token, message and dynamic
 * key. Entity results go to callback.onComplete, string results to callback.onResponse, and its
 * own onError is empty.
 */
package com.lanlatia.ddgapk.api;

import com.android.volley.VolleyError;
import com.lanlatia.ddgapk.crypto.SignUtils;
import com.lanlatia.ddgapk.bean.pamEntity;
import com.lanlatia.ddgapk.callback.ResponseCallback;
import com.lanlatia.ddgapk.request.DefaultCallback;

import java.util.HashMap;
import java.util.Map;

final class WriteGuestbookRequest extends DefaultCallback {
	final ResponseCallback callback;
	final String message;
	final String contact;

	WriteGuestbookRequest(ResponseCallback callback, String message,
			String contact) {
		this.callback = callback;
		this.message = message;
		this.contact = contact;
	}

	@Override
	public String getPath() {
		return "Guestbook/write";
	}

	@Override
	public void onError(VolleyError error) {
	}

	@Override
	public void onEntity(pamEntity entity) {
		callback.onComplete(entity);
	}

	/**
	 * Entities complete the callback, and plain string responses go to onResponse.
	 */
	@Override
	public void onResponse(String response) {
		callback.onResponse(response);
	}

	@Override
	public Map<String, Object> getParams() {
		// This sign uses the token where the other requests use the uid, and the map has no
		// "resSrt" field.
		String sign = SignUtils.sign(UserUtils.getToken() + message + UserUtils.getDynamicKey());
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("contact", contact);
		map.put("message", message);
		map.put("sign", sign);
		map.put("laiyuanSub", ApiRequests.subSource);
		map.put("version", "v2.0.0");
		return map;
	}

}
