/*
 * Default ApiRequest behaviour, so that subclasses write only the callbacks they need. Errors and
 * raw entities are ignored, raw-entity handling is reported as off, and no token is asked for.
 */
package com.lanlatia.ddgapk.request;

import com.android.volley.VolleyError;
import com.lanlatia.ddgapk.api.ApiRequest;
import com.lanlatia.ddgapk.bean.pamEntity;

/**ApiRequest 的空实现，使用 AESENCRYPT2，公开接口不带 token
 */
public abstract class BaseRequest implements ApiRequest {
	
	@Override
	public void onError(VolleyError error) {
	}
	
	@Override
	public void onRawEntity(pamEntity entity) {
	}
	
	@Override
	public boolean handlesRawEntity() {
		return false;
	}
	
	@Override
	public boolean needsToken() {
		return false;
	}
	
	/**
	 * Unlike DefaultCallback this base uses AESENCRYPT2, and it does not supply onEntity or
	 * onResponse.
	 */
	@Override
	public EncryptType getRequestType() {
		return EncryptType.AESENCRYPT2;
	}
}
