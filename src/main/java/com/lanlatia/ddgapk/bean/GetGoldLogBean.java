/*
 * One log entry in which apply_time is a long while weight and cost stay strings.
 */
package com.lanlatia.ddgapk.bean;

public class GetGoldLogBean {
    public String product_info;
    public long apply_time;
    public String gold_weight;
    public String total_process_cost;
    public String delivery_id;
}
