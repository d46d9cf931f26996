/*
 * Callback receiving one payment result as an int.
 */
package cn.talrator.communityPeople.pay.listener;

public interface PayResultListener {
    void payResult(int i);
}
