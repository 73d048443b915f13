/*
 * Handles the quick-login reply for a third-party account. Result code 1 passes the reply to the
 * activity's handleLoginResult. Any other code copies the token, icon, user id, platform name and
 * user name from platformDb into a ThirdUserInfo and opens UnionLoginActivity with it for a
 * result.
 */
package com.lanlatia.ddgapk.activity;

import android.content.Intent;

import com.lanlatia.ddgapk.bean.ThirdUserInfo;
import com.lanlatia.ddgapk.bean.pamEntity;
import com.lanlatia.ddgapk.callback.ResponseCallback;

class ThirdPartyBindCallback implements ResponseCallback {
	private final LoginThirdPartyCallback parent;

	ThirdPartyBindCallback(LoginThirdPartyCallback parent) {
		this.parent = parent;
	}

	@Override
	public void onSuccess(pamEntity pam) {
		if (1 == pam.getResCode()) {
			this.parent.loginHandler.activity.handleLoginResult(pam);
		} else {
			ThirdUserInfo info = new ThirdUserInfo();
			info.accessTocken = this.parent.loginHandler.activity.platformDb.getToken();
			info.imgUrl = this.parent.loginHandler.activity.platformDb.getUserIcon();
			info.openId = this.parent.loginHandler.activity.platformDb.getUserId();
			info.platName = this.parent.loginHandler.activity.platformDb.getPlatformNname();
			info.userName = this.parent.loginHandler.activity.platformDb.getUserName();
			// The info travels under the extra key third_user_info, and the request code is 0.
			Intent intent = new Intent(this.parent.loginHandler.activity, UnionLoginActivity.class);
			intent.putExtra("third_user_info", info);
			this.parent.loginHandler.activity.startActivityForResult(intent, 0);
		}
	}

	@Override
	public void onResponse(String errorMessage) {
	}

	@Override
	public void onComplete(pamEntity pam) {
	}

}
