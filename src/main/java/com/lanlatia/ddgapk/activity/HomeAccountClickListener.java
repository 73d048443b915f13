/*
 * Click handler on the home screen that opens AccountSetting for a result, passing
 * HomeActivity.REQUEST_LOGIN as the request code that comes back with the result.
 */
package com.lanlatia.ddgapk.activity;

import android.content.Intent;
import android.view.View;

class HomeAccountClickListener implements View.OnClickListener {
	private final HomeActivity activity;

	HomeAccountClickListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(this.activity, AccountSetting.class);
		this.activity.startActivityForResult(intent, HomeActivity.REQUEST_LOGIN);
	}
}
