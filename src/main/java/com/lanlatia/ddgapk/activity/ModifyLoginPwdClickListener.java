/*
 * Click handler that checks the old, new and confirm password fields and, when every check passes,
 * queues the request built by the activity's requestModifyPwd.
 */
package com.lanlatia.ddgapk.activity;

import android.view.View;

import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.RequestManager;
import com.lanlatia.ddgapk.api.ToastUtils;

class ModifyLoginPwdClickListener implements View.OnClickListener {
	private final ModifyLoginPwdAcitivity activity;

	ModifyLoginPwdClickListener(ModifyLoginPwdAcitivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String oldPwdStr = this.activity.oldPwdEdit.getText().toString();
		String newPwdStr = this.activity.newPwdEdit.getText().toString();
		String confirmPwdStr = this.activity.confirmPwdEdit.getText().toString();

		// The checks run in this order: the new password must pass checkPassword, or nothing more
		// happens here. Then a failing old password shows an input prompt, and finally new must
		// equal confirm or password_not_same is shown.
		if (ToastUtils.checkPassword(this.activity, newPwdStr)) {
			if (!ToastUtils.checkPassword(this.activity, oldPwdStr)) {
				ToastUtils.showToast(this.activity, this.activity.getString(R.string.input_) + ":"
						+ this.activity.getString(R.string.password_), false);
			} else if (newPwdStr.equals(confirmPwdStr)) {
				// The arguments go new first, then old, the reverse of the order in which the
				// fields are read above.
				RequestManager.getInstance().addToRequestQueue(this.activity.requestModifyPwd(newPwdStr, oldPwdStr));
			} else {
				ToastUtils.showToastRes(this.activity, R.string.password_not_same, false);
			}
		}
	}
}
