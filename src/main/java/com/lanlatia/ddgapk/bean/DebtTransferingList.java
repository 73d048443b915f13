/*
 * Wraps DebtTransfering rows in a public list that is null until assigned.
 */
package com.lanlatia.ddgapk.bean;

import java.util.List;

public class DebtTransferingList {
	 public List<DebtTransfering> list;
}
