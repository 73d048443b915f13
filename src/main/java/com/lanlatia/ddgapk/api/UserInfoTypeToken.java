/*
 * Gives Gson the UserInfo type and keeps a reference to the requesting GetUserInfoRequest.
 */
package com.lanlatia.ddgapk.api;

import com.lanlatia.ddgapk.bean.UserInfo;
import com.google.gson.reflect.TypeToken;

class UserInfoTypeToken extends TypeToken<UserInfo> {
	final GetUserInfoRequest owner;

	UserInfoTypeToken(GetUserInfoRequest request) {
		owner = request;
	}
}
