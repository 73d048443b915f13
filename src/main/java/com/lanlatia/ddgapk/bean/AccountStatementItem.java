/*
 * Holds one account statement entry: content text, a numeric amount, a raw long timestamp and a
 * running total kept as text. It is Serializable, and getTime is the only accessor that changes
 * its field's value before returning it.
 */
package com.lanlatia.ddgapk.bean;

import com.lanlatia.ddgapk.api.DateFormatUtils;

import java.io.Serializable;

public class AccountStatementItem implements Serializable {

	private  String content;
	private  double money;
	private long time;
	private  String totalmoney;
	
	public String getContent() {
		return content;
	}

	 public double getMoney() {
		return money;
	}

	/**
	 * Passes the stored long to DateFormatUtils with the pattern "yyyy-MM-dd HH:mm", so callers
	 * get display text and never the raw value, even though setTime takes a long.
	 */
	public String getTime() {
		return DateFormatUtils.formatDate(time, "yyyy-MM-dd HH:mm");
		
	}

	public String getTotalmoney() {
		return totalmoney;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setMoney(double money) {
		this.money = money;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public void setTotalmoney(String totalmoney) {
		this.totalmoney = totalmoney;
	}

	@Override
	public String toString() {
		// Unlike getTime, toString prints the raw long time rather than the formatted date.
		return "AccountStatementItem [money=" + money + ", totalmoney="
				+ totalmoney + ", content=" + content + ", time=" + time + "]";
	}

}
