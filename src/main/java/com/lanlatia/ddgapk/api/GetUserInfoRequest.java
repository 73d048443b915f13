/*
 * Loads the user profile, stores it in UserUtils and derives the pay-password flag from its isPay
 * value before calling an optional ResultCallback. Its own error and entity hooks are empty, so
 * only a string response changes state here.
 */
package com.lanlatia.ddgapk.api;

import com.android.volley.VolleyError;
import com.lanlatia.ddgapk.crypto.SignUtils;
import com.lanlatia.ddgapk.bean.UserInfo;
import com.lanlatia.ddgapk.bean.pamEntity;
import com.lanlatia.ddgapk.request.DefaultCallback;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

final class GetUserInfoRequest extends DefaultCallback {
	final ResultCallback callback;

	GetUserInfoRequest(ResultCallback callback) {
		this.callback = callback;
	}

	@Override
	public String getPath() {
		return "User/getUserInfo";
	}

	@Override
	public void onError(VolleyError error) {

	}

	@Override
	public void onEntity(pamEntity entity) {

	}

	@Override
	public void onResponse(String response) {
		UserInfo bean = new Gson().fromJson(response.toString(),
				new UserInfoTypeToken(this).getType());
		
		// The profile is stored first, and the pay flag is then derived from the same bean.
		UserUtils.setUserInfo(bean);
		
		// Only PAYED maps to true; PAYED_NOT gives false, and any other isPay value also falls
		// through to false.
		UserUtils.setPayPwd(UserInfo.PAYED_NOT == bean.getIsPay() ? false
				: (UserInfo.PAYED == bean.getIsPay() ? true : false));
		DdgLog.debug(ApiRequests.TAG, "isPay = " + bean.getIsPay());
		// A null callback is allowed; the profile and pay flag are still stored.
		if (null != callback)
			callback.onResult(bean);
	}

	@Override
	public Map<String, Object> getParams() {
		String signSource = UserUtils.getUid() + UserUtils.getDynamicKey();
		DdgLog.debug(ApiRequests.TAG, "sign：" + signSource);
		String sign = SignUtils.sign(signSource);
		DdgLog.debug(ApiRequests.TAG, "sign：" + sign);
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("resSrt", "not");
		map.put("sign", sign);
		map.put("version", "v2.0.0");
		return map;
	}
}
