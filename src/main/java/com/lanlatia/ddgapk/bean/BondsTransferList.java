/*
 * Wraps the BondsTransferItem rows in a public list that is null until assigned.
 */
package com.lanlatia.ddgapk.bean;

import java.util.List;

public class BondsTransferList {
	 public List<BondsTransferItem> list;
}
