/*
 * Decides the next step once user info has been fetched again. Without a pay password it opens the
 * set-password screen. With one, it checks the real name and either opens real-name entry or
 * enables balance payment.
 */
package com.lanlatia.ddgapk.activity;

import android.text.TextUtils;

import com.lanlatia.ddgapk.api.DdgLog;
import com.lanlatia.ddgapk.api.ResultCallback;
import com.lanlatia.ddgapk.api.UserUtils;
import com.lanlatia.ddgapk.bean.UserInfo;

class PayStatusCallback implements ResultCallback<UserInfo> {
	final BalanceFinancialSettinglActivity activity;
	PayStatusCallback(BalanceFinancialSettinglActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResult(UserInfo bean) {
		DdgLog.error("BalanceFinancialSettinglActivity",
				"支付密码为空 , 获取userInfo 后 ， bean.getIsPay() = " + bean.getIsPay()
						+ " , bean.getRealName() = " + bean.getRealName());
		if (UserInfo.PAYED == bean.getIsPay()) {//已经设置过支付密码
			// The real name is read from the cached UserUtils info, not from the bean just
			// received; null or empty both lead to the real-name screen.
			if (TextUtils.isEmpty(UserUtils.getUserInfo().getRealName())) {
				activity.jumpToRealName();
			} else {
				activity.enableBalancePay();
			}
		} else {
			activity.jumpToSetPayPwd();
		}
	}
}
