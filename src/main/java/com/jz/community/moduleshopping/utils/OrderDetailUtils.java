/*
 * Sums goods quantities and expenses, either over a shop's nested goods lists or over an order
 * detail's item list. Each method starts from zero and skips its loop when the outer list is null
 * or empty according to Preconditions. getInstance builds a new object on every call, so callers
 * share no state.
 */
package com.jz.community.moduleshopping.utils;

import com.jz.community.basecomm.bean.baseGoods.GoodInfo;
import com.jz.community.basecomm.bean.baseGoods.ShopInfo;
import com.jz.community.basecomm.bean.baseGoods.ShopListInfo;
import com.jz.community.basecomm.task.orderDetail.OrderDetailBean;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.Preconditions;

import java.util.List;

public class OrderDetailUtils {

    public static OrderDetailUtils getInstance() {
        return new OrderDetailUtils();
    }

    /**
     * 获取所有商品的数量
     *
     * @param shopInfo
     * @return
     */
    public int getGoodsCount(ShopInfo shopInfo) {

        // Only the outer shop list is checked before looping; every inner goods list is walked as
        // returned. For example, two shop entries holding goods with counts 1, 2 and 3 give 6.
        int number = 0;
        if (!Preconditions.isNullOrEmpty(shopInfo.getShopList())) {
            for (ShopListInfo shopListInfo : shopInfo.getShopList()) {
                List<GoodInfo> goodsList = shopListInfo.getGoodsList();
                for (GoodInfo goodInfo : goodsList) {
                    number += goodInfo.getGoodsCount();
                }
            }
        }
        return number;
    }

    /**
     * 获取所有商品的数量
     *
     * @param orderDetail
     * @return
     */
    public int getOrderDetailGoodsCount(OrderDetailBean orderDetail) {

        int number = 0;
        if (!Preconditions.isNullOrEmpty(orderDetail.getOrderItemList())) {
            for (OrderDetailBean.OrderItemListBean orderItemListBean : orderDetail.getOrderItemList()) {
                // Each item's goods count goes through ConverterUtils.toInt before it is added, so
                // items with counts 2 and 3 give 5.
                number += ConverterUtils.toInt(orderItemListBean.getGoodsCount());
            }
        }
        return number;
    }

    /**
     * 获取所有商品的总费用
     *
     * @param orderDetailBean
     * @return
     */
    public double getGoodsExpenses(OrderDetailBean orderDetailBean) {

        double cost = 0;
        if (!Preconditions.isNullOrEmpty(orderDetailBean.getOrderItemList())) {
            for (OrderDetailBean.OrderItemListBean orderItemListBean : orderDetailBean.getOrderItemList()) {
                cost += ConverterUtils.toDouble(orderItemListBean.getExpenses());
            }
        }
        return cost;
    }


}
