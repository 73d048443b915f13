/*
 * When onResponse is called, it queues a user login request for LoginAcitivity with the username
 * and password captured when it was built. It works like LoginBindCallback and differs only in the
 * activity type it holds.
 */
package com.lanlatia.ddgapk.activity;

import com.lanlatia.ddgapk.RequestManager;
import com.lanlatia.ddgapk.api.ApiRequests;
import com.lanlatia.ddgapk.callback.ResponseCallbackAdapter;

class LoginTokenCallback extends ResponseCallbackAdapter {
	private final LoginAcitivity activity;
	private final String username;
	private final String password;

	LoginTokenCallback(LoginAcitivity activity, String username, String password) {
		this.activity = activity;
		this.username = username;
		this.password = password;
	}

	@Override
	public void onResponse(String errorMessage) {
		RequestManager.getInstance().addToRequestQueue(
				ApiRequests.requestUserLogin(this.activity, this.username, this.password));
	}
}
