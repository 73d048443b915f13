/*
 * Runs once user info has been fetched again. It sends the user to real-name entry while the
 * cached real name is still empty; otherwise it enables balance payment.
 */
package com.lanlatia.ddgapk.activity;

import android.text.TextUtils;

import com.lanlatia.ddgapk.api.DdgLog;
import com.lanlatia.ddgapk.api.ResultCallback;
import com.lanlatia.ddgapk.api.UserUtils;
import com.lanlatia.ddgapk.bean.UserInfo;

class RealNameCallback implements ResultCallback<UserInfo> {
	final BalanceFinancialSettinglActivity activity;
	RealNameCallback(BalanceFinancialSettinglActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResult(UserInfo bean) {
		DdgLog.error("BalanceFinancialSettinglActivity",
				"realName 为空 , 获取userInfo 后 ， bean.getIsPay() = " + bean.getIsPay()
						+ " , bean.getRealName() = " + bean.getRealName());
		// Checks the cached user info rather than the received bean, and TextUtils.isEmpty treats
		// null as empty.
		if (TextUtils.isEmpty(UserUtils.getUserInfo().getRealName())) {
			activity.jumpToRealName();
		} else {
			activity.enableBalancePay();
		}
	}
}
