/*
 * Totals used by the confirm-order and order-detail screens: goods amount, goods count and
 * postage, each summed over the items of its input from a zero start, plus a helper that hides a
 * view while the soft keyboard is open. The methods are independent and only read their inputs.
 */
package com.jz.community.moduleorigin.order.utils;

import android.app.Activity;
import android.view.View;

import com.jz.community.basecomm.bean.baseGoods.GoodInfo;
import com.jz.community.basecomm.bean.baseGoods.ShopInfo;
import com.jz.community.basecomm.bean.baseGoods.ShopListInfo;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.basecomm.utils.SoftKeyBoardListener;
import com.jz.community.moduleorigin.order.info.OriginOrderDetailInfo;
import com.jz.community.moduleorigin.order.info.SingePostageInfo;

/**
 * 描述：确认订单方法罗列
 */
public class OriginConfirmOrderUtils {
    /**
     * Returns a new object on each call; the methods keep no state between calls.
     */
    public static OriginConfirmOrderUtils getInstance(){
        return new OriginConfirmOrderUtils();
    }

    /**软键盘监听**/
    public static void softKeyBoardListener(Activity activity, final View view){
        // The view is hidden while the keyboard is up and shown again when it closes; the height
        // passed in is not used.
        SoftKeyBoardListener.setListener(activity, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                SHelper.gone(view);
            }

            @Override
            public void keyBoardHide(int height) {
                SHelper.vis(view);
            }
        });
    }

    /**
     * 计算当前总金额(商品的总金额乘以当前选择的多个数量)
     */
    public double getGoodsPrice(ShopInfo shopInfo) {
        // Each good adds its discount price when present, otherwise its regular price, times its
        // count: discount "8.5" with count 2 adds 17.0, and price "10" without a discount and
        // count 3 adds 30.0, giving 47.0. An empty shop list yields 0.0.
        double price = 0.0;
        if (!Preconditions.isNullOrEmpty(shopInfo.getShopList())) {
            for (ShopListInfo shopListInfo : shopInfo.getShopList()) {
                for (GoodInfo goodInfo : shopListInfo.getGoodsList()) {
                    if (!Preconditions.isNullOrEmpty(goodInfo.getDisCountPrice())){
                        price += ConverterUtils.toDouble(goodInfo.getDisCountPrice()) *
                                goodInfo.getGoodsCount();
                    }else{
                        price += ConverterUtils.toDouble(goodInfo.getPrice()) * goodInfo.getGoodsCount();
                    }

                }
            }
        }
        return price;
    }

    /**
     * 返回订单详情页计算当前总金额(商品的总金额乘以当前选择的多个数量)
     */
    public double getOrderDetailGoodsPrice(OriginOrderDetailInfo originOrderDetailInfo) {
        // Only items with a non-empty productMoneyOld contribute; each adds that amount times
        // productNumber, so items without it are left out of the total.
        double price = 0.0;
        if (!Preconditions.isNullOrEmpty(originOrderDetailInfo.get_embedded())) {
            for (OriginOrderDetailInfo.EmbeddedBean.OrderItemsBean orderItemsBeans : originOrderDetailInfo.get_embedded().getOrderItems()) {
                if (!Preconditions.isNullOrEmpty(orderItemsBeans.getProductMoneyOld())) {
                    price += ConverterUtils.toDouble(orderItemsBeans.getProductMoneyOld()) *
                            orderItemsBeans.getProductNumber();
                }
            }
        }
        return price;
    }

    /**
     * 获商品店铺邮费
     */
    public double getShopPostagePrice(SingePostageInfo singePostageInfo) {
        // Adds the postage of every rule that has one; a missing info object or an empty rule list
        // gives 0.0.
        double price = 0.0;
        if (!Preconditions.isNullOrEmpty(singePostageInfo)) {
            if (!Preconditions.isNullOrEmpty(singePostageInfo.getPostageRule())) {
                for (SingePostageInfo.PostageRuleBean postageRuleBeans : singePostageInfo.getPostageRule()) {
                    if (!Preconditions.isNullOrEmpty(postageRuleBeans.getPostage())) {
                        price += postageRuleBeans.getPostage();
                    }
                }
            }
        }
        return price;
    }

    /**
     * 计算当前选择商品的总数量
     */
    public int getGoodsCount(ShopInfo shopInfo) {
        // Sums the count of every good across all shops; an empty shop list gives 0.
        int goodCount = 0;
        if (!Preconditions.isNullOrEmpty(shopInfo.getShopList())) {
            for (ShopListInfo shopListInfo : shopInfo.getShopList()) {
                for (GoodInfo goodInfo : shopListInfo.getGoodsList()) {
                    goodCount += goodInfo.getGoodsCount();
                }
            }
        }
        return goodCount;
    }

    /**
     * 返回订单详情计算当前选择商品的总数量
     */
    public int getOrderDetailGoodsCount(OriginOrderDetailInfo originOrderDetailInfo) {
        int goodCount = 0;
        if (!Preconditions.isNullOrEmpty(originOrderDetailInfo.get_embedded())) {
            for (OriginOrderDetailInfo.EmbeddedBean.OrderItemsBean orderItemsBeans : originOrderDetailInfo.get_embedded().getOrderItems()) {
                goodCount += orderItemsBeans.getProductNumber();
            }
        }
        return goodCount;
    }

}
