/*
 * One order row made of public string fields plus a nested GoldListItem; weight, margin, rate,
 * price and dates all stay text, so any arithmetic on them needs parsing.
 */
package com.lanlatia.ddgapk.bean;

public class TradeLogDingItem {

	public String create_time;

	// 剩余天数
	public String length;
	public String merchant_id;
	// 订单审核
	public String status;
	public String fixed_id; //订单号
	public String goods_id;
	public GoldListItem goodsInfo;
	public String type;
	public String uid;
	public String gold_weight; // 黄金重量
	public String money; // 保证金
	public String rate; // 利率
	public String price; // 金额
	public String deadline; // 还款日期
}
