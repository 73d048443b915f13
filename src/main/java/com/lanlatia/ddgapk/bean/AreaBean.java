/*
 * An area entry with its own code number, its parent's code number and a title; toString wraps
 * even the int codes in quotes.
 */
package com.lanlatia.ddgapk.bean;

public class AreaBean {
	
	public int code_num;
	public int parent_code;
	public String title;

	@Override
	public String toString() {
		return "AreaBean{" +
				"code_num='" + code_num + '\'' +
				", parent_code='" + parent_code + '\'' +
				", title='" + title + '\'' +
				'}';
	}
}
