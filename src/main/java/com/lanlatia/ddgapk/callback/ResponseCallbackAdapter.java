package com.lanlatia.ddgapk.callback;

import com.lanlatia.ddgapk.bean.pamEntity;

/**
 * Empty onSuccess and onComplete. Subclasses must still implement onResponse.
 */
public abstract class ResponseCallbackAdapter implements ResponseCallback {
	@Override
	public void onSuccess(pamEntity entity) {
	}

	@Override
	public void onComplete(pamEntity entity) {
	} 
}
