/*
 * Wraps a list of TradeDeliveryLog, a type that declares no fields of its own.
 */
package com.lanlatia.ddgapk.bean;

import java.util.List;

public class TradeDeliveryLogList {

    public List<TradeDeliveryLog> list;

}
