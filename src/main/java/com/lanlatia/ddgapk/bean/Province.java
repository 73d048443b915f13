/*
 * Wraps the array of province names; toString prints the array's contents rather than its identity
 * hash.
 */
package com.lanlatia.ddgapk.bean;

import java.util.Arrays;

public class Province {

	private String[] province;

	public String[] getProvince() {
		return province;
	}

	public void setProvince(String[] province) {
		this.province = province;
	}

	@Override
	public String toString() {
		return "Province [province=" + Arrays.toString(province) + "]";
	}

}
