/*
 * Fetches the user's assets, parses the response into UserAssetsBean, stores it through
 * UserUtils.setUserAssets and then passes it to an optional ResultCallback. Its params hold only a
 * sign over uid and dynamic key.
 */
package com.lanlatia.ddgapk.api;

import com.lanlatia.ddgapk.crypto.SignUtils;
import com.lanlatia.ddgapk.bean.UserAssetsBean;
import com.lanlatia.ddgapk.bean.pamEntity;
import com.lanlatia.ddgapk.request.DefaultCallback;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

final class GetUserAssetsRequest extends DefaultCallback {
	final ResultCallback callback;

	GetUserAssetsRequest(ResultCallback callback) {
		this.callback = callback;
	}

	@Override
	public String getPath() {
		return "User/getUserAssets";
	}

	@Override
	public void onEntity(pamEntity entity) {
	}

	@Override
	public void onResponse(String response) {
		DdgLog.debug(ApiRequests.TAG, response);
		UserAssetsBean bean = new Gson().fromJson(response,
				new UserAssetsTypeToken(this).getType());
		DdgLog.debug(ApiRequests.TAG, bean.toString());
		// Stored before the callback runs, so a callback reading UserUtils already sees the new
		// assets.
		UserUtils.setUserAssets(bean);
		DdgLog.debug(ApiRequests.TAG, bean.toString());
		// A null callback is allowed; the assets are still parsed and stored.
		if (null != callback)
			callback.onResult(bean);
	}

	@Override
	public Map<String, Object> getParams() {
		String signSource = UserUtils.getUid() + UserUtils.getDynamicKey();
		DdgLog.error(ApiRequests.TAG,"user assert，， UserUtils.getUid() "+UserUtils.getUid());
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
