/*
 * Wraps two lists of the same item type; either is null until assigned.
 */
package com.lanlatia.ddgapk.bean;

import java.util.List;

public class PlanDisperseList {

	// 融资中的项目
    public List<PlanDisperseListItem> list;

	// 预告的项目    
	public List<PlanDisperseListItem> list2;

}
