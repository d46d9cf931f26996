/*
 * Callbacks the cart screen exposes to whatever drives it. They cover coupon info for spell goods,
 * the item count, the settlement bar figures, the result of a delete, and a Context.
 */
package com.jz.community.moduleshopping.shopCart.ui;

import android.content.Context;

import com.jz.community.basecomm.bean.BaseResponseInfo;
import com.jz.community.moduleshopping.shopCart.bean.SpellCartCouponInfo;

public interface ShoppingCartView {
    void showSpellShoppingInfo(SpellCartCouponInfo spellCartCouponInfo);
    //显示商品数量
    void showShoppingCartBuyNum(int itemCount);
    //显示结算栏信息
    void showShoppingCartBuyInfo(double shoppingNum, int goodsNum, boolean isAllSelected,
                                 boolean isSelf, double carriageFreeInSpotMoney, boolean isVip);
    void showDeleteShoppingInfo(BaseResponseInfo baseResponseInfo);
    Context getContext();
}
