/*
 * Holds one price string alongside a list of GoldListItem rows.
 */
package com.lanlatia.ddgapk.bean;

import java.util.List;

public class GoldList {
	public String price;
	public List<GoldListItem> list;
}
