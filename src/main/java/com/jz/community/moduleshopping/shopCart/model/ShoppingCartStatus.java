/*
 * Answers selection questions about a list of cart shops by scanning every goods item in every
 * shop and comparing its checked value with "Y". isAllSelectToEdit delegates to isAllSelect, which
 * fails on the first item not marked "Y". hasLeastOneChoose succeeds on the first item that
 * isCheck accepts.
 */
package com.jz.community.moduleshopping.shopCart.model;

import android.support.annotation.NonNull;

import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.moduleshopping.address.smarttop.utils.Lists;
import com.jz.community.moduleshopping.shopCart.bean.CartGoodInfo;
import com.jz.community.moduleshopping.shopCart.bean.CartShopInfo;

import java.util.Iterator;
import java.util.List;

/**
 * 封装购物车的状态
 */
public class ShoppingCartStatus {
    /**
     * 是否所有的店铺都被选中
     *
     * @param shopInfos
     * @return
     */
    public boolean isAllSelectToEdit(List<CartShopInfo> shopInfos) {
        return isAllSelect(shopInfos);
    }

    /**
     * 是否全部选中
     *
     * @param shopInfos
     * @return
     */
    private boolean isAllSelect(List<CartShopInfo> shopInfos) {

        // A null or empty list counts as not all selected, rather than being treated as vacuously
        // true.
        if (Preconditions.isNullOrEmpty(shopInfos)) {
            return false;
        }

        Iterator<CartShopInfo> iterator = shopInfos.iterator();
        while (iterator.hasNext()) {
            // A shop with an empty goods list adds no items, so it does not stop the result from
            // being true.
            for (CartGoodInfo cgInfo : iterator.next().getCartInfos()) {
                // Putting the literal first makes a null checked value count as unchecked instead
                // of throwing.
                if (!"Y".equals(cgInfo.getChecked())) {
                    return false;
                }
            }
        }

        return true;
    }

    public boolean hasLeastOneChoose(List<CartShopInfo> cartShopInfoList){
        // With no shops there is nothing to scan, so the answer is false.
        if(Lists.isEmpty(cartShopInfoList)){
            return false;
        }

        Iterator<CartShopInfo> iterator = cartShopInfoList.iterator();
        while (iterator.hasNext()) {
            for(CartGoodInfo cartGoodInfo : iterator.next().getCartInfos()){
                if(isCheck(cartGoodInfo)){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 该CartGoodInfo是否处于选中状态
     *
     * @param cartGoodInfo
     * @return
     */
    public boolean isCheck(@NonNull CartGoodInfo cartGoodInfo) {
        // A null item is rejected here, before the comparison runs.
        Preconditions.checkNotNull(cartGoodInfo);


        return "Y".equals(cartGoodInfo.getChecked());
    }
}
