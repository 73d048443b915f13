/*
 * Nine string fields for a good, the same nine that GoldListItem declares, without that class's
 * two margin flags.
 */
package com.lanlatia.ddgapk.bean;

public class GoldGoodBean {
    public String goods_id;
    public String goods_name;
    public String order_number;
    public String type;
    public String merchant_id;
    public String description;
    public String rate;
    public String status;
    public String length;
}
