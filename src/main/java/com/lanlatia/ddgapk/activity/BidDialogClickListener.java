/*
 * Handles a tap in the bid screen's recharge dialog. It opens the recharge screen when the network
 * is available; otherwise it shows a network error toast.
 */
package com.lanlatia.ddgapk.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.api.NetworkUtils;
import com.lanlatia.ddgapk.api.ToastUtils;

class BidDialogClickListener implements View.OnClickListener {
	final ConfirmBidAcitivity activity;
	final Dialog dialog;
	BidDialogClickListener(ConfirmBidAcitivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		if (NetworkUtils.isNetworkAvailable()) {
			final Intent intent = new Intent(activity, RechargeActivity.class);
			activity.startActivity(intent);
		} else {
			ToastUtils.show(activity, R.string.network_error, false);
		}
		// The dialog is cancelled on both branches, so it never stays open after a tap.
		dialog.cancel();
	}
}
