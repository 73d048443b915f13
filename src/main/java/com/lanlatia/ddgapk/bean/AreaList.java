/*
 * Wraps AreaBean entries; toString delegates to the list, which prints "null" when unset.
 */
package com.lanlatia.ddgapk.bean;

import java.util.List;

public class AreaList {

	public List<AreaBean> list;

	@Override
	public String toString() {
		return "AreaList{" +
				"list=" + list +
				'}';
	}
}
