/*
 * Response callback for the bind screen in which only onResponse has an effect, finishing
 * LoginBindAcitivity; onSuccess and onComplete do nothing.
 */
package com.lanlatia.ddgapk.activity;

import com.lanlatia.ddgapk.bean.pamEntity;
import com.lanlatia.ddgapk.callback.ResponseCallback;

class LoginBindResultCallback implements ResponseCallback {
	private final LoginBindAcitivity activity;

	LoginBindResultCallback(LoginBindAcitivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(pamEntity pam) {
	}

	@Override
	public void onResponse(String errorMessage) {
		this.activity.finish();
	}

	@Override
	public void onComplete(pamEntity pam) {

	}

}
