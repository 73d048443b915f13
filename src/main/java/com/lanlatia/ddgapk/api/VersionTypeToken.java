/*
 * Gives Gson the VersionBean type and keeps a reference to the requesting GetVersionRequest.
 */
package com.lanlatia.ddgapk.api;

import com.lanlatia.ddgapk.bean.VersionBean;
import com.google.gson.reflect.TypeToken;

class VersionTypeToken extends TypeToken<VersionBean> {
	final GetVersionRequest owner;

	VersionTypeToken(GetVersionRequest request) {
		owner = request;
	}
}
