/*
 * Names five pay form types whose codes run 1 to 5, one above each constant's ordinal, plus two
 * separate int constants 0 and 1.
 */
package com.jz.community.moduleshopping.confirmOrder.enums;

public enum  OrderPayFormType {

    PAY_FORM_TYPE_1(1),
    PAY_FORM_TYPE_2(2),
    PAY_FORM_TYPE_3(3),
    PAY_FORM_TYPE_4(4),
    PAY_FORM_TYPE_5(5);

    public static final int PAY_FORM_1 =0;
    public static final int PAY_FORM_2 =1;


    private int payFormType;

    private OrderPayFormType(int payFormType) {
        this.payFormType = payFormType;
    }

    public int getPayFormType() {
        return payFormType;
    }

    /**
     * Enum constants are single shared instances, so this setter changes the code seen everywhere
     * that constant is used.
     */
    public void setPayFormType(int payFormType) {
        this.payFormType = payFormType;
    }
}
