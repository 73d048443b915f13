/*
 * Pairs a province name with an array of city names behind getters and setters.
 */
package com.lanlatia.ddgapk.bean;

import java.util.Arrays;

public class City {

	private String[] city;
	private  String provinc;
	
	public String[] getCity() {
		return city;
	}

	public String getProvinc() {
		return provinc;
	}

	public void setCity(String[] city) {
		this.city = city;
	}

	public void setProvinc(String provinc) {
		this.provinc = provinc;
	}

	@Override
	public String toString() {
		// Arrays.toString prints the array contents, or "null" when unset; the label reads
		// province although the field is provinc.
		return "City [province=" + provinc + ", city="
				+ Arrays.toString(city) + "]";
	}

}
