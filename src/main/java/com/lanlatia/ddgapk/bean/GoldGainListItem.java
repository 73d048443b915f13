/*
 * One row with create_day, uid and income, all stored as strings.
 */
package com.lanlatia.ddgapk.bean;

import java.io.Serializable;

public class GoldGainListItem implements Serializable {
    public String create_day;
    public String uid;
    public String income;
}
