/*
 * Summary holder with mixed types: the weights are ints, the fixed and current weight values are
 * doubles, and the income and frozen-value fields are strings.
 */
package com.lanlatia.ddgapk.bean;

public class GoldUserIndexBean {

    public String allIncome;
    public String yesterday;
    public int frozenGoldWeight;
    public String frozenGoldWeightValue;
    public int fixedWeight;
    public double fixedWeightValue;
    public int currentWeight;
    public double currentWeightValue;
    public String goldValue;
}
