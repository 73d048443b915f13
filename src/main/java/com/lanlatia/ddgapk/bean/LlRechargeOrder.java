/*
 * Holds the order number returned for a recharge: one field with accessors, and a toString that
 * quotes it.
 */
package com.lanlatia.ddgapk.bean;

public class LlRechargeOrder {

	private String order_no;

	public String getOrder_no() {
		return order_no;
	}

	public void setOrder_no(String order_no) {
		this.order_no = order_no;
	}

	@Override
	public String toString() {
		return "LlRechargeOrder{" +
				"order_no='" + order_no + '\'' +
				'}';
	}
}
