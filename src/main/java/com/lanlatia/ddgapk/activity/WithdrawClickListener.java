/*
 * Routes the withdraw button. Users with a pay password go to the withdraw screen, and others go
 * first to pay password setup; each screen is started for a result with its own request code.
 */
package com.lanlatia.ddgapk.activity;

import android.content.Intent;
import android.view.View;

import com.lanlatia.ddgapk.api.UserUtils;
import com.lanlatia.ddgapk.fragment.ManagerFinancial;

class WithdrawClickListener implements View.OnClickListener {
	final WithdrawQueryActivity activity;
	WithdrawClickListener(WithdrawQueryActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if (UserUtils.isPayed()) {
			final Intent intent = new Intent(activity, WithdrawAcitivity.class);
			// The withdraw request code lets the query activity tell this result apart from the
			// pay password setup result.
			activity.startActivityForResult(intent, WithdrawQueryActivity.withdrawRequestCode);
		} else {
			final Intent intent = new Intent(activity, SetPayPwdActivity.class);
			activity.startActivityForResult(intent, ManagerFinancial.REQUEST_SET_PAY_PWD);
		}
	}
}
