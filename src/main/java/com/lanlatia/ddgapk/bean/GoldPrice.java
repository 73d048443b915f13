/*
 * Holds a single price as a double that reads 0.0 when never set.
 */
package com.lanlatia.ddgapk.bean;

public class GoldPrice {

	public double price;
	
}
