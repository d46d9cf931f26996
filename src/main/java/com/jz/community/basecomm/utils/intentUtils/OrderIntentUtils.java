/*
 * Opens one of two confirm-order screens by router path. Both pass the caller's order JSON string
 * under the same "jsonOrderInfo" key and differ only in the route.
 */
package com.jz.community.basecomm.utils.intentUtils;

import android.os.Bundle;

import com.jz.community.basecomm.routerUtils.RouterCommonUtils;

public class OrderIntentUtils {
    public static void startFromOrderActivity(String jsOrderStr){
        Bundle bundle = new Bundle();
        bundle.putString("jsonOrderInfo", jsOrderStr);
        RouterCommonUtils.startParamsActivity("/moduleShopping/confirmOrder", bundle);
    }

    public static void startOriginFromOrderActivity(String jsOrderStr){
        Bundle bundle = new Bundle();
        bundle.putString("jsonOrderInfo", jsOrderStr);
        RouterCommonUtils.startParamsActivity("/moduleOrigin/OriginConfirmOrderActivity", bundle);
    }
}
