/*
 * Serializable holder for a delivery application. It holds country as text, province and city as
 * int codes, recipient details, payPwd, process_cost, product_weight, bill_title and a list of
 * DeliveryApplyProductBean lines. Serializing it also needs the list to be serializable.
 */
package com.lanlatia.ddgapk.bean;

import java.io.Serializable;
import java.util.List;

public class DeliveryApplyBean implements Serializable {

    public String country;
    public int province;//省
    public int city;
    public int is_insurance;
    public String detail_address;
    public String payPwd;
    public String receipt_username;
    public String receipt_phone;
    public double process_cost;
    public int product_weight;
    public String bill_title;
    public List<DeliveryApplyProductBean> productInfo;

}
