/*
 * Serves as the StringCallback for the prompt shown on LoginAcitivity. The result string it
 * receives is never read.
 */
package com.lanlatia.ddgapk.activity;

import com.lanlatia.ddgapk.api.StringCallback;

/**
 * OK on the "WeChat not installed" prompt; the dialog closes itself, nothing else happens.
 */
class WechatInstallPromptListener implements StringCallback {
	final LoginAcitivity activity;
	WechatInstallPromptListener(LoginAcitivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStringResult(String result) {
	}
}
