/*
 * Static entry points that open the shared payment popup: each builds a NewCommPayPopUp with the
 * amount and a pay form type, attaches the child order id and order number as a
 * SubmitOrderResultBean, then shows it. The private constructor keeps the class from being
 * instantiated.
 */
package com.jz.community.moduleshopping.confirmOrder.util;

import android.content.Context;

import com.jz.community.moduleshopping.confirmOrder.bean.SubmitOrderResultBean;
import com.jz.community.moduleshopping.confirmOrder.enums.OrderPayFormType;
import com.jz.community.moduleshopping.confirmOrder.payPop.NewCommPayPopUp;

/**
 *     desc   :   统一支付弹出
 */
public class OriginPayPopActionUtils {
    private OriginPayPopActionUtils( ){
    }

    public static void jumpPayPop(Context context, String childOrderId, String orderNo, String payPrice){
       NewCommPayPopUp newCommPayPopUp=new NewCommPayPopUp(context,payPrice, OrderPayFormType.PAY_FORM_TYPE_4.getPayFormType());
        newCommPayPopUp.setConfirmPayOrder(new SubmitOrderResultBean(childOrderId,orderNo));
        newCommPayPopUp.show();
    }
    
    /**
     * Same steps as jumpPayPop; only the form type, PAY_FORM_TYPE_5 instead of PAY_FORM_TYPE_4,
     * differs.
     */
    public  static void jumpOrderDetailPayPop(Context context, String childOrderId, String orderNo, String payPrice){
        NewCommPayPopUp newCommPayPopUp=new NewCommPayPopUp(context,payPrice, OrderPayFormType.PAY_FORM_TYPE_5.getPayFormType());
        newCommPayPopUp.setConfirmPayOrder(new SubmitOrderResultBean(childOrderId,orderNo));
        newCommPayPopUp.show();
    }
}
