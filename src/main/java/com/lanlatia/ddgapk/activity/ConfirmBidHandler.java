/*
 * Handles the bid confirmation result. It closes any loading dialog that is showing, then acts on
 * the message code. Code 1 carries the JSON reply, which is parsed into a pamEntity and checked by
 * its result code. Code 2 means a network failure, and any other code is ignored.
 */
package com.lanlatia.ddgapk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.api.DdgLog;
import com.lanlatia.ddgapk.api.ToastUtils;
import com.lanlatia.ddgapk.api.UserUtils;
import com.lanlatia.ddgapk.bean.pamEntity;
import com.google.gson.Gson;

class ConfirmBidHandler extends Handler {
	final ConfirmBidAcitivity activity;
	ConfirmBidHandler(ConfirmBidAcitivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(final Message msg) {
		super.handleMessage(msg);
		// The dialog may not exist or may already be closed, so it is only cancelled when present
		// and showing; this happens for every message code.
		if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
			activity.loadingDialog.cancel();
		}
		switch (msg.what) {
			case 1:
				final Gson gson = new Gson();
				final pamEntity entity = gson.fromJson(msg.obj.toString(),
						pamEntity.class);
				DdgLog.debug(ConfirmBidAcitivity.TAG, entity.toString());
				// Result code 1 is success: send the invest broadcast, return RESULT_OK to the
				// caller and close. Code 305 opens the recharge dialog. Any other code shows the
				// server message, or a generic error when that message is empty.
				if (1 == entity.getResCode()) {
					ToastUtils.show(activity, "投资成功", false);
					final Intent intent = new Intent();
					UserUtils.sendInvestBroadcast(activity);
					activity.setResult(Activity.RESULT_OK, intent);
					activity.finish();
				} else if (305 == entity.getResCode()) {
					activity.showRechargeDialog("您还未实名认证，充值一笔即可完成实名认证");
				} else if (!TextUtils.isEmpty(entity.getResMsg())) {
					ToastUtils.show(activity, entity.getResMsg(), false);
				} else {
					ToastUtils.show(activity, activity.getString(R.string.other_error),
							false);
				}
				break;
			case 2:
				ToastUtils.show(activity, R.string.network_error, false);
				break;
			default:
				break;
		}
	}
}
