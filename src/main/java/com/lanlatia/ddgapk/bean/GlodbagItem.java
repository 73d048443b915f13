/*
 * Five string fields, title, type, content, yield and planId, with no logic.
 */
package com.lanlatia.ddgapk.bean;

public class GlodbagItem {

	public String title;
	public String type;
	public String content;
	public String yield;
	public String planId;
	
}
