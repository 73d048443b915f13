package com.lanlatia.ddgapk.request;

import com.android.volley.VolleyError;
import com.lanlatia.ddgapk.api.ApiRequest;
import com.lanlatia.ddgapk.bean.pamEntity;

/**ApiRequest 的默认实现，使用 AESENCRYPT
 * @see com.lanlatia.ddgapk.api.ApiRequest ApiRequest 
 */
public abstract class DefaultCallback implements ApiRequest {
	
	/**
	 * Errors and entities are ignored unless a subclass overrides these.
	 */
	@Override
	public void onError(VolleyError error) {
	}
	
	@Override
	public void onEntity(pamEntity entity) {
	}
	
	@Override
	public void onRawEntity(pamEntity entity) {
	}
	
	/**
	 * Defaults are no raw entity, with token, and AESENCRYPT. Subclasses still supply getPath, getParams
	 * and onResponse.
	 */
	@Override
	public boolean handlesRawEntity() {
		return false;
	}
	
	@Override
	public boolean needsToken() {
		return true;
	}
	
	@Override
	public EncryptType getRequestType() {
		return EncryptType.AESENCRYPT;
	}
}
