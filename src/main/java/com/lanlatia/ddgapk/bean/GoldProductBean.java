/*
 * A product with an int product_weight and a double process_cost; the other fields are strings.
 */
package com.lanlatia.ddgapk.bean;

public class GoldProductBean {
    public String product_id;
    public int product_weight;
    public String product_name;
    public double process_cost;
    public String merchant_id;
    public String order_number;
    public String status;
}
