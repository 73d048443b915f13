/*
 * Wraps a public list of UserPlanLogItem entries, with no accessors.
 */
package com.lanlatia.ddgapk.bean;

import java.util.List;

public class UserPlanlogItemList {
	public List<UserPlanLogItem> list;
}
