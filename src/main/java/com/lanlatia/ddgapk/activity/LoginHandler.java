/*
 * Handler for the login screen: message 1, sent by SharePlatformListener after a third-party
 * sign-in completes, queues the RSA public key request that starts the third-party login chain.
 */
package com.lanlatia.ddgapk.activity;

import android.os.Handler;
import android.os.Message;

import com.lanlatia.ddgapk.RequestManager;
import com.lanlatia.ddgapk.api.ApiRequests;

class LoginHandler extends Handler {
	final LoginAcitivity activity;

	LoginHandler(LoginAcitivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (1 == msg.what) {
			RequestManager.getInstance().addToRequestQueue(
					ApiRequests.requestRsaPublicKey(this.activity, new LoginThirdPartyCallback(this)));
		}
	}
}
