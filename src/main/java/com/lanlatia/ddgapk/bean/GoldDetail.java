/*
 * Groups price, userMoney, incomeDay and a nested GoldListItem named goodsInfo.
 */
package com.lanlatia.ddgapk.bean;

import android.text.TextUtils;

public class GoldDetail {
	public String price;
	public String userMoney;
	public String incomeDay;
	public GoldListItem goodsInfo;
	
	/**
	 * Returns "" when price is null or empty, so this getter never yields null; the public field
	 * itself can still be read as null.
	 */
	public String getPrice() {
		return  TextUtils.isEmpty(price)?"":price;

	}
}
