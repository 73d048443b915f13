/*
 * Pairs the DebtTransferable list with a single debtFeeFate held at root level rather than per
 * item.
 */
package com.lanlatia.ddgapk.bean;

import java.util.List;

/**
 *          待转让的json格式化后bean
 */
public class DebtTransferableRoot {
	
	public double debtFeeFate;
	 public List<DebtTransferable> list;
}
