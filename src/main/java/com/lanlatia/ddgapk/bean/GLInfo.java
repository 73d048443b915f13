/*
 * Every value here, weights, prices, fees and flags included, is a string, so callers must parse
 * before computing.
 */
package com.lanlatia.ddgapk.bean;

/**
 * 积存金的详细信息
 */
public class GLInfo {
    public String audit_time;
    public String buy_sell;
    public String create_time;
    public String gold_weight;
    // 是否定投
    public String is_fixed;
    public String merchant_id;
    public String money;
    public String order_id;
    public String price;
    public  String service_fee;
    public String status;

    public String uid;
}
