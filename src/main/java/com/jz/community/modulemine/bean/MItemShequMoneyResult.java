package com.jz.community.modulemine.bean;

/**
 * Money list result; TalratorMoneySection wraps its items as section rows.
 */
public class MItemShequMoneyResult {

    public static class MItemShequMoney {
    }
}
