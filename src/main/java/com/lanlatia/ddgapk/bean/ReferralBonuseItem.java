/*
 * Public string fields for one referral row, with the bonus also kept as text.
 */
package com.lanlatia.ddgapk.bean;

public class ReferralBonuseItem {

	public String id;

	// 注册时间
	public String reg_time;

	// 手机号
	public String mobile;

	// 真实姓名
	public String realname;

	// 应得奖金
	public String score;
}
