/*
 * Minimal header with title and annualYield, both stored as strings.
 */
package com.lanlatia.ddgapk.bean;

public class DebtBase {

	public String title;
	public String annualYield;
	
}
