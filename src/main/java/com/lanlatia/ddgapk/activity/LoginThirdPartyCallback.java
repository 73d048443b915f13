/*
 * When the RSA public key request answers, it queues a quick-login request with the third-party
 * user id and platform name from the activity's platformDb. ThirdPartyBindCallback handles the
 * reply. SharePlatformListener sets platformDb before message 1 starts this chain.
 */
package com.lanlatia.ddgapk.activity;

import com.lanlatia.ddgapk.RequestManager;
import com.lanlatia.ddgapk.api.ApiRequests;
import com.lanlatia.ddgapk.callback.ResponseCallbackAdapter;

class LoginThirdPartyCallback extends ResponseCallbackAdapter {
	final LoginHandler loginHandler;

	LoginThirdPartyCallback(LoginHandler loginHandler) {
		this.loginHandler = loginHandler;
	}

	@Override
	public void onResponse(String errorMessage) {
		RequestManager.getInstance().addToRequestQueue(ApiRequests.requestQuickLogin(
				new ThirdPartyBindCallback(this), this.loginHandler.activity,
				this.loginHandler.activity.platformDb.getUserId(),
				this.loginHandler.activity.platformDb.getPlatformNname()));
	}
}
