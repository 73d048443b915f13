/*
 * One trade row made of public string fields plus a nested GLInfo, with gl_id, gl_table and gl_uid
 * alongside it; weight, price and rate stay text, so any arithmetic on them needs parsing.
 */
package com.lanlatia.ddgapk.bean;

public class TradeLogHuoItem {

	public String create_time;
	public String gold_weight; // 黄金重量
	public String gl_id;
	public String gl_table;
	public String gl_uid;
	public GLInfo glInfo;
	public String length; // 剩余天数
	public String merchant_id;
	public String money;
	public String oid; // 订单号
	public String price; // 金额
	public String record_id;
	// 流水号
	public String serial_no;
	public String goodsName;
	public String goodsLength;
	public String goodsRate;  // 利率
	public String type;
	public String uid;
}
