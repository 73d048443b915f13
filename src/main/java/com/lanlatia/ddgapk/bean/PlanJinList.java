/*
 * Wraps one list of PlanDisperseListItem, the same item type that PlanDisperseList uses.
 */
package com.lanlatia.ddgapk.bean;

import java.util.List;

public class PlanJinList {

    public List<PlanDisperseListItem> list;
}
