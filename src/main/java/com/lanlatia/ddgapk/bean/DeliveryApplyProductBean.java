/*
 * One product line, with id and name as strings and product_number as an int that reads 0 if
 * unset.
 */
package com.lanlatia.ddgapk.bean;

import java.io.Serializable;

public class DeliveryApplyProductBean implements Serializable {

    public String product_id;
    public String product_name;
    public int product_number;
}
