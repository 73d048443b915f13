/*
 * After an account setting request succeeds, queues a new login request through the owner's
 * activity, using the stored mobile number and the held value.
 */
package com.lanlatia.ddgapk.activity;

import com.lanlatia.ddgapk.RequestManager;
import com.lanlatia.ddgapk.api.ApiRequests;
import com.lanlatia.ddgapk.api.UserUtils;
import com.lanlatia.ddgapk.callback.ResponseCallbackAdapter;

class SuccessCallback extends ResponseCallbackAdapter
{
	final AccountSettingCallback owner;
	final String value;
	
	SuccessCallback (final AccountSettingCallback owner, final String value)
	{
		this.owner = owner;
		this.value = value;
	}
	
	@Override
	public void onResponse(final String result)
	{
		// The response body is ignored; reaching this callback is enough to send the login.
		RequestManager.getInstance().addToRequestQueue(ApiRequests.requestUserLogin(owner.activity, UserUtils.getMobile(), value));
	}
}
