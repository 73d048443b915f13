/*
 * Click handler for the bind screen that checks the phone and password and then starts a two-step
 * request chain. First an RSA public key request is queued, and its callback LoginBindCallback
 * then queues the login itself.
 */
package com.lanlatia.ddgapk.activity;

import android.view.View;

import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.RequestManager;
import com.lanlatia.ddgapk.api.ApiRequests;
import com.lanlatia.ddgapk.api.ToastUtils;

class LoginBindClickListener implements View.OnClickListener {
	final LoginBindAcitivity activity;

	LoginBindClickListener(LoginBindAcitivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String phoneStr = this.activity.phoneEdit.getText().toString();
		String passwordStr = this.activity.passwordEdit.getText().toString();
		// An invalid phone shows a tip and returns before the password is checked. If
		// checkPassword fails, nothing is queued.
		if (!ToastUtils.isPhoneNumber(phoneStr)) {
			ToastUtils.showToast(this.activity, this.activity.getString(R.string.input_phone_number_tips), false);
			return;
		}
		if (ToastUtils.checkPassword(this.activity, passwordStr)) {
			RequestManager.getInstance().addToRequestQueue(ApiRequests.requestRsaPublicKey(this.activity,
					new LoginBindCallback(this, phoneStr, passwordStr)));
		}
	}
}
