/*
 * Holds DebtPurchases rows plus a numeric transterIn value that reads 0 when unset.
 */
package com.lanlatia.ddgapk.bean;

import java.util.List;

public class DebtPurchasesList {
	 public double transterIn;
	 public List<DebtPurchases> list;
}
