/*
 * Holds DebtAlready rows plus a numeric transterOut value that reads 0 when unset.
 */
package com.lanlatia.ddgapk.bean;

import java.util.List;

public class DebtAlreadyList {
	 public double transterOut;
	 public List<DebtAlready> list;
}
