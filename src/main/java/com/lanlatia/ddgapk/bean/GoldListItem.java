/*
 * Nine string data fields plus two boolean display flags, all public.
 */
package com.lanlatia.ddgapk.bean;

public class GoldListItem {

	public String goods_id;
	public String merchant_id;
	public String goods_name;
	public String order_number;
	public String type;
	public String description;
	public String rate; 
	public String length;
	public String status;
	
	/**
	 * Both flags default to false, and nothing in this class sets them.
	 */
	public boolean showTopMargin;
	public boolean showBottomMargin;
	
	
}
