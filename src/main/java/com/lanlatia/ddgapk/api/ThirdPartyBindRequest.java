/*
 * Binds a third-party account to the current user. It picks an app id from the platform name,
 * signs app id, openId and the user's dynamic key, sends the access token too, and forwards a
 * plain string response to callback.onResponse.
 */
package com.lanlatia.ddgapk.api;

import cn.sharesdk.tencent.qzone.QZone;

import com.lanlatia.ddgapk.crypto.SignUtils;
import com.lanlatia.ddgapk.bean.ThirdUserInfo;
import com.lanlatia.ddgapk.bean.pamEntity;
import com.lanlatia.ddgapk.callback.ResponseCallback;
import com.lanlatia.ddgapk.request.DefaultCallback;

import java.util.HashMap;
import java.util.Map;

final class ThirdPartyBindRequest extends DefaultCallback {
	final ResponseCallback callback;
	final ThirdUserInfo thirdUser;

	ThirdPartyBindRequest(ResponseCallback callback, ThirdUserInfo user) {
		this.callback = callback;
		this.thirdUser = user;
	}

	@Override
	public String getPath() {
		return "Quicklogin/binding";
	}

	/**
	 * String responses go to callback.onResponse, and onRawEntity does nothing.
	 */
	@Override
	public void onResponse(String response) {
		callback.onResponse(response);
	}

	@Override
	public Map<String, Object> getParams() {
		String typeAppId = null;
		// The app id is chosen by comparing platName with QZone.NAME using ==; any name that does
		// not match gets the other id.
		if (QZone.NAME == thirdUser.platName)
			typeAppId = "YOUR_QZONE_APP_ID";
		else
			typeAppId = "YOUR_WECHAT_APP_ID";

		String dk = UserUtils.getDynamicKey();

		String sign = typeAppId + thirdUser.openId + dk;
		// The log line masks the dynamic key, while the actual sign source on the line above
		// includes it.
		DdgLog.debug(ApiRequests.TAG, "sign：" + typeAppId + thirdUser.openId + "***");
		sign = SignUtils.sign(sign);
		DdgLog.debug(ApiRequests.TAG, "sign：" + sign);

		Map<String, Object> map = new HashMap<String, Object>();
		map.put("type", thirdUser.platName);
		map.put("typeAppid", typeAppId);
		map.put("openid", thirdUser.openId);
		map.put("oauthToken", thirdUser.accessTocken);
		map.put("laiyuanSub", "2");
		map.put("sign", sign);
		map.put("resSrt", "not");
		map.put("version", "v2.0.0");
		return map;
	}

	@Override
	public void onRawEntity(pamEntity entity) {
	}

}
