/*
 * Serializable holder of a totalIncome string and a list of GoldGainListItem rows.
 */
package com.lanlatia.ddgapk.bean;

import java.io.Serializable;
import java.util.List;

public class GoldGainList implements Serializable{
    public String totalIncome;
    public List<GoldGainListItem> list;
}
