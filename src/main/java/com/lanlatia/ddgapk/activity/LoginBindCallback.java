/*
 * Second step of the bind-and-login chain. When the RSA public key request started by
 * LoginBindClickListener calls onResponse, this queues the user login with the phone and password
 * the click captured.
 */
package com.lanlatia.ddgapk.activity;

import com.lanlatia.ddgapk.RequestManager;
import com.lanlatia.ddgapk.api.ApiRequests;
import com.lanlatia.ddgapk.callback.ResponseCallbackAdapter;

class LoginBindCallback extends ResponseCallbackAdapter {
	private final LoginBindClickListener parent;
	private final String phone;
	private final String password;

	LoginBindCallback(LoginBindClickListener parent, String phone, String password) {
		this.parent = parent;
		this.phone = phone;
		this.password = password;
	}

	@Override
	public void onResponse(String errorMessage) {
		RequestManager.getInstance().addToRequestQueue(
				ApiRequests.requestUserLogin(this.parent.activity, this.phone, this.password));
	}
}
