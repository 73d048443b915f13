package com.lanlatia.ddgapk.request;

import com.android.volley.VolleyError;
import com.lanlatia.ddgapk.api.ApiRequest;
import com.lanlatia.ddgapk.bean.pamEntity;

/**ApiRequest 的默认实现，使用 GETRSAPAM
 * @see com.lanlatia.ddgapk.api.ApiRequest ApiRequest 
 */
public abstract class DefaultStringCallback implements ApiRequest{
	
	@Override
	public void onError(VolleyError error) {
	}

	@Override
	public void onEntity(pamEntity entity) {
	}

	/**
	 * onRawEntity is not supplied here, so subclasses handle that result themselves.
	 */
	@Override
	public void onResponse(String response) {
	}
	
	/**
	 * These are the reverse of DefaultCallback: raw entity, no token, and GETRSAPAM.
	 */
	@Override
	public boolean handlesRawEntity() {
		return true;
	}

	@Override
	public boolean needsToken() {
		return false;
	}

	@Override
	public EncryptType getRequestType() {
		return EncryptType.GETRSAPAM;
	}
}
