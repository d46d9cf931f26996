/*
 * Starts a repeat purchase of a past order by unpacking a JSON shop description and handing its
 * fields to OriginOrderDetailUtils.againOrderTask.
 */
package com.jz.community.moduleorigin.order.utils;

import android.content.Context;

import com.jz.community.basecomm.bean.baseGoods.ShopInfo;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.JsonUtils;

/**
 * 描述：再次购买Action
 */
public class OriginAgainActionUtils {
    /**
     * Private constructor: the class is used only through its static method.
     */
    private OriginAgainActionUtils() {
    }

    public static void jumpAgainOrder(Context context, String orderId, String orderItemsTotal, String shopInfo) {
        // shopInfo must parse into a non-null ShopInfo, since its getters are called directly;
        // orderItemsTotal arrives as text and is turned into an int.
        ShopInfo shopInfos = JsonUtils.parseObject(shopInfo, ShopInfo.class);
        OriginOrderDetailUtils.getInstance().againOrderTask(context,
                orderId,
                shopInfos.getSupermarketId(),
                shopInfos.getPickUpGoodsType(),
                ConverterUtils.toInt(orderItemsTotal),
                shopInfos.getUserName(),
                shopInfos.getUserMobile(),
                shopInfos.getPickupCabinetId(),
                shopInfos.getPickupCabinetDistance(),
                shopInfos.getPickupCabinetName(),
                shopInfos.getPickupCabinetAddress());

    }
}
