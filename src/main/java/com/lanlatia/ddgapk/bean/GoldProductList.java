/*
 * Wraps GoldProductBean entries in a public list that is null until assigned.
 */
package com.lanlatia.ddgapk.bean;

import java.util.List;

public class GoldProductList {
    public List<GoldProductBean> list;
}
