/*
 * An empty class with no fields or methods, used as the element type of TradeDeliveryLogList.
 */
package com.lanlatia.ddgapk.bean;

public class TradeDeliveryLog {
}
