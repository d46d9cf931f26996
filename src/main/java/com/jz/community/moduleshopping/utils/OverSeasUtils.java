/*
 * Holds one string key per sort option as a constant. Callers pass these exact values to choose an
 * ordering, and the class has no behaviour of its own.
 */
package com.jz.community.moduleshopping.utils;

public class OverSeasUtils {

    public static final String SORT_COMPREHENSIVE = "default";
    public static final String SORT_PRICE_UP = "pricedesc";
    public static final String SORT_PRICE_DOWN = "priceasc";
    public static final String SORT_SALES_VOLUME_UP = "saledesc";
    public static final String SORT_SALES_VOLUME_DWON = "saleasc";
    public static final String SORT_NEW_UP = "createdasc";
    public static final String SORT_NEW_DOWN = "createddesc";

}
