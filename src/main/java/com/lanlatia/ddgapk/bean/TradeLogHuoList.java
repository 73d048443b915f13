/*
 * Wraps a list of TradeLogHuoItem in a single public field.
 */
package com.lanlatia.ddgapk.bean;

import java.util.List;

public class TradeLogHuoList {

    public List<TradeLogHuoItem> list;
}
