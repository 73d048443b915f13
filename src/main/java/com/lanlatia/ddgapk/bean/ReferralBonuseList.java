/*
 * Holds a numeric total as a double next to a list of ReferralBonuseItem rows.
 */
package com.lanlatia.ddgapk.bean;

import java.util.List;

public class ReferralBonuseList {

	public double refereeMoneyCount;

	public List<ReferralBonuseItem> list;
}
