/*
 * Caches the mobile, registration time and name text views of one referral row, so recycled rows
 * skip the view lookups.
 */
package com.lanlatia.ddgapk.adapter;

import android.widget.TextView;

class ReferralBonusHolder {

	final ReferralBonusAdapter owner;
	
	public TextView mobileView;		// 手机号
	
	public TextView timeView;		// 注册时间
	
	public TextView nameView;		// 真实姓名

	ReferralBonusHolder(ReferralBonusAdapter owner){
		this.owner = owner;
	}
}
