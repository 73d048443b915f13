/*
 * Public string fields for one account's gold weights, current and fixed, each with in and out
 * amounts, plus status and ids.
 */
package com.lanlatia.ddgapk.bean;

public class UserGoldWeight{

    public String status;
    public String uid;
    public String merchant_id;
    public String current_weight;
    public String current_in_weight;
    public String current_out_weight;
    public String fixed_weight;
    public String fixed_in_weight;
    public String fixed_out_weight;
    public String account_id;
}
