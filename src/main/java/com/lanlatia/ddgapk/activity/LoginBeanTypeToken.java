/*
 * Gives Gson the LoginBean type for parsing login replies in account settings; the owner is only
 * stored.
 */
package com.lanlatia.ddgapk.activity;

import com.lanlatia.ddgapk.bean.LoginBean;
import com.google.gson.reflect.TypeToken;

class LoginBeanTypeToken extends TypeToken<LoginBean> {
	final AccountSetting owner;
	LoginBeanTypeToken(AccountSetting owner) {
		this.owner = owner;
	}
}
