/*
 * Four public text fields for one entry: title, stages, amount and payment way.
 */
package com.lanlatia.ddgapk.bean;

public class PlanJinBean {

	public String title;
	public String stages;
	public String amount;
	public String paymentWay;
}
