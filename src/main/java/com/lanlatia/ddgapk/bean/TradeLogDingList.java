/*
 * Wraps a list of TradeLogDingItem in a single public field.
 */
package com.lanlatia.ddgapk.bean;

import java.util.List;

public class TradeLogDingList {

    public List<TradeLogDingItem> list;
}
