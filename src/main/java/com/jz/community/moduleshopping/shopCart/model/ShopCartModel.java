/*
 * Keeps the shopping cart's loaded list in memory and runs every selection, total and checkout
 * step on it. Shops and goods are marked with "Y"/"N" strings in two flags: checked, for a fully
 * selected shop, and changed, for a shop with at least one selected item. Callers first store a
 * list with setNewCartListInfo. The selection methods then change the flags in place, and the
 * total, image and id helpers all re-read getShopInfoList, so they see the latest flags. Checkout
 * runs changeBalanceSelectedGoods, which folds selected items into summary entries and then either
 * shows the balance dialog or goes straight to toConfirmOrderActivity; the dialog's listener,
 * registered in the constructor, calls that same method. toConfirmOrderActivity serializes the
 * selection as a ShopInfo JSON string for the order screen, while deleteCartGoodsInfo and
 * submitCartSpellData send items to the server and report through an OnLoadListener.
 */
package com.jz.community.moduleshopping.shopCart.model;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.jz.community.basecomm.bean.BaseResponseInfo;
import com.jz.community.basecomm.bean.baseGoods.GoodInfo;
import com.jz.community.basecomm.bean.baseGoods.ShopInfo;
import com.jz.community.basecomm.bean.baseGoods.ShopListInfo;
import com.jz.community.basecomm.net.body.JsonBody;
import com.jz.community.basecomm.net.retrofit.ApiException;
import com.jz.community.basecomm.net.retrofit.ApiUtils;
import com.jz.community.basecomm.net.retrofit.HttpRxObservable;
import com.jz.community.basecomm.net.retrofit.RxLoadingWrapper;
import com.jz.community.basecomm.net.rxandroid.OnLoadListener;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.intentUtils.OrderIntentUtils;
import com.jz.community.moduleshopping.R;
import com.jz.community.moduleshopping.shopCart.bean.CartGiftItemsInfo;
import com.jz.community.moduleshopping.shopCart.bean.CartGoodInfo;
import com.jz.community.moduleshopping.shopCart.bean.CartPostageInfo;
import com.jz.community.moduleshopping.shopCart.bean.CartShopInfo;
import com.jz.community.moduleshopping.shopCart.bean.DeleteCartInfo;
import com.jz.community.moduleshopping.shopCart.bean.NewCartListInfo;
import com.jz.community.moduleshopping.shopCart.bean.SendTypeEnum;
import com.jz.community.moduleshopping.shopCart.bean.Spell;
import com.jz.community.moduleshopping.shopCart.bean.SpellCartCouponInfo;
import com.jz.community.moduleshopping.shopCart.net.ShopCartApi;
import com.jz.community.moduleshopping.shopCart.ui.ShopCartBalanceDialog;
import com.trello.rxlifecycle2.components.support.RxFragmentActivity;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The Context passed in builds the balance dialog and reads string resources, and the two network
 * methods cast it to RxFragmentActivity, so those calls need an activity of that type.
 */
public class ShopCartModel {

    private Context mContext;
    /**
     * Current cart list: getShopInfoList reads its valid goods, deleteCartInfos(false) reads its
     * invalid goods, and getRefreshCartListInfo replaces its valid goods with the refreshed ones.
     */
    private NewCartListInfo newCartListInfo;
    /**
     * Freshly loaded list read only by getRefreshCartListInfo, which copies the current selection
     * onto it.
     */
    private NewCartListInfo newRefreshCartListInfo;
    /**
     * Delegate for the per-item selected test and for the all-selected and any-selected checks.
     */
    private ShoppingCartStatus shoppingCartStatus;
    /**
     * Shown only when checkout produces more than one summary entry.
     */
    private ShopCartBalanceDialog shopCartBalanceDialog;
    /**
     * Reset to 0 at the start of each getShopCartInfoData and raised once per changed shop on
     * every isPickupPoint pass, so several passes during one build add to the same count.
     */
    private int selectedShopNum = 0;  //只能计算已更改状态数据

    /**
     * 购物车类型（1.平台商品 2.商家 3.原点）
     */
    public static final String GOODS_CART_TYPE = "1";
    /**
     * These values are compared with getCartType on both shops and goods; in
     * encapsulationBalanceGoodsInfo a type other than these three gets no name, price, count or
     * images.
     */
    public static final String SHOP_CART_TYPE = "2";
    public static final String ORIGIN_CART_TYPE = "3";


    /**
     * 选中状态 （Y:选中 N：未选中）
     */
    public static final String CHECK = "Y";
    /**
     * updateCurrentShopCheck keeps a shop's checked flag "Y" only when no item is "N", and its
     * changed flag "Y" when at least one item is selected; getShopCartInfoData, isPickupPoint,
     * isContainDownstairsShop and submitCartSpellData filter shops on changed, not checked.
     */
    public static final String UNCHECK = "N";

    /**
     * Its shopId holds comma-separated ids, which cartShopIds splits for the postage totals.
     */
    private CartPostageInfo cartPostageInfo;//邮费信息

    /**
     * 重置新的购物车商品信息
     */
    public void setNewCartListInfo(NewCartListInfo newCartListInfo) {
        // Stores the reference itself, so flag changes made by the selection methods land on the
        // caller's object too.
        this.newCartListInfo = newCartListInfo;
    }

    /**
     * 重置更新购物车商品信息
     */
    public void setNewRefreshCartListInfo(NewCartListInfo refreshCartListInfo) {
        // Must be set before getRefreshCartListInfo, its only reader.
        this.newRefreshCartListInfo = refreshCartListInfo;
    }

    public void setCartPostageInfo(CartPostageInfo cartPostageInfo) {
        this.cartPostageInfo = cartPostageInfo;
    }

    public ShopCartModel(Context context) {
        mContext = context;
        shoppingCartStatus = new ShoppingCartStatus();
        shopCartBalanceDialog = new ShopCartBalanceDialog(mContext);
        // Runs after the dialog is built because the method skips registration when the dialog is
        // null; without it, choosing an entry in the dialog would not be routed to
        // toConfirmOrderActivity.
        toConfirmOrderCallBack();
    }


    /**
     * 获取邮费信息中的商家id
     */
    private String[] cartShopIds() {
        // Example: a postage shopId of "12,34" yields {"12", "34"}. With no postage info the
        // result is null, which the postage totals test with isNullOrEmpty before they use it.
        if (!Preconditions.isNullOrEmpty(cartPostageInfo)) {
            return cartPostageInfo.getShopId().split(",");
        }
        return null;
    }

    public List<CartShopInfo> getShopInfoList() {
        // Returns null both when no list is stored and when its valid goods are empty, so callers
        // cannot tell these cases apart, and most of them guard with isNullOrEmpty.
        if (Preconditions.isNullOrEmpty(newCartListInfo) || Preconditions.isNullOrEmpty(newCartListInfo.getValidGoods()))
            return null;
        return newCartListInfo.getValidGoods();
    }


    public List<CartGoodInfo> getCartInfoList(CartShopInfo shopListBean) {
        // Applies the same null-for-empty rule to one shop's items.
        if (Preconditions.isNullOrEmpty(shopListBean) || Preconditions.isNullOrEmpty(shopListBean.getCartInfos()))
            return null;
        return shopListBean.getCartInfos();
    }


    public List<CartShopInfo> getRefreshCartListInfo() {
        // Copies the selection to the refreshed list by index, not by id lookup. Shop i of the old
        // list is paired with shop i of the new one, so the current list must be non-empty and the
        // refreshed list must hold at least as many shops, or an exception is thrown. A fully
        // checked old shop makes the matching new shop and all its items "Y"; otherwise items are
        // matched one by one. A new shop whose id differs at that index is only marked unchecked,
        // and shops beyond the old size keep their loaded flags.
        List<CartShopInfo> oldParentShopInfos = getShopInfoList();
        List<CartShopInfo> newParentShopInfos = newRefreshCartListInfo.getValidGoods();
        for (int i = 0; i < oldParentShopInfos.size(); i++) {
            CartShopInfo newShopInfo = newParentShopInfos.get(i);
            CartShopInfo oldShopInfo = oldParentShopInfos.get(i);
            if (oldShopInfo.getId().equals(newShopInfo.getId())) {
                if (oldShopInfo.getChecked().equals(CHECK)) {
                    newShopInfo.setChanged(CHECK);
                    newShopInfo.setChecked(CHECK);
                    for (CartGoodInfo goodInfo : newShopInfo.getCartInfos()) {
                        goodInfo.setChecked(CHECK);
                    }
                } else {
                    getCartRefreshShopInfos(oldShopInfo, newShopInfo);
                }
            } else {
                newShopInfo.setChecked(UNCHECK);
            }
        }
        // From here on getShopInfoList returns the refreshed shops, so every later total and
        // checkout step works on them.
        newCartListInfo.setValidGoods(newParentShopInfos);
        return newParentShopInfos;
    }

    private void getCartRefreshShopInfos(CartShopInfo oldShopInfo, CartShopInfo newShopInfo) {
        // Pairs items by index in the same way, so the new shop needs at least as many items as
        // the old. An old selected item with the same id makes the new item "Y" and the new shop's
        // changed flag "Y"; any other case makes the new item "N". The shop's changed flag is
        // never set back to "N" here, and new items past the old count keep their loaded state.
        List<CartGoodInfo> oldCartInfos = oldShopInfo.getCartInfos();
        List<CartGoodInfo> newCartInfos = newShopInfo.getCartInfos();
        for (int i = 0; i < oldCartInfos.size(); i++) {
            CartGoodInfo newCartInfo = newCartInfos.get(i);
            CartGoodInfo oldCartInfo = oldCartInfos.get(i);

            if (oldCartInfo.getId().equals(newCartInfo.getId())) {
                if (isCheck(oldCartInfo)) {
                    newShopInfo.setChanged(CHECK);
                    newCartInfo.setChecked(CHECK);
                } else {
                    newCartInfo.setChecked(UNCHECK);
                }
            } else {
                newCartInfo.setChecked(UNCHECK);
            }
        }
    }


    /**
     * 结算选中的商品
     */
    public void changeBalanceSelectedGoods() {
        // A null or empty cart does nothing; otherwise every shop adds its summary entries to one
        // list, which showBalanceGoodsInfo then dispatches.
        if (Preconditions.isNullOrEmpty(getShopInfoList())) return;
        List<CartGoodInfo> balanceCartInfo = new ArrayList<>();
        for (CartShopInfo shopListBean : getShopInfoList()) {
            addCartGoodInfo(shopListBean, balanceCartInfo);
        }
        showBalanceGoodsInfo(balanceCartInfo);
    }


    /**
     * @param balanceCartInfo 购物车商品
     */
    private void addCartGoodInfo(CartShopInfo shopListBean, List<CartGoodInfo> balanceCartInfo) {

        // For each selected platform item (type "1") the loop first removes any platform entry
        // already in the list and then adds a new one, so at most one platform entry survives;
        // that entry totals every platform shop anyway. For other types an entry named after the
        // shop is added, and when the shop id equals the item's shopId the method returns after
        // that first entry. Example: shop "5" with two selected items whose shopId is "5" yields
        // one entry.
        for (int i = 0; i < shopListBean.getCartInfos().size(); i++) {
            if (isCheck(shopListBean.getCartInfos().get(i))) {
                if (GOODS_CART_TYPE.equals(shopListBean.getCartInfos().get(i).getCartType())) {
                    if (!Preconditions.isNullOrEmpty(balanceCartInfo)) {
                        Iterator iterator = balanceCartInfo.iterator();
                        while (iterator.hasNext()) {
                            if (GOODS_CART_TYPE.equals(((CartGoodInfo) iterator.next()).getCartType())) {
                                iterator.remove();
                            }
                        }
                    }
                    // Platform entries take a fixed string resource as their name instead of the
                    // shop name.
                    addCartInfoList(shopListBean, balanceCartInfo, i, mContext.getString(R.string.distribution_name_type_3));
                } else {
                    if (shopListBean.getId().equals(shopListBean.getCartInfos().get(i).getShopId())) {
                        addCartInfoList(shopListBean, balanceCartInfo, i, shopListBean.getName());
                        return;
                    } else {
                        addCartInfoList(shopListBean, balanceCartInfo, i, shopListBean.getName());
                    }
                }
            }
        }
    }

    /**
     * 当购物车选中的产品含有配送方式时
     *
     * @param confirmShopItem  所有选中的商品配送方式
     */
    private void handleDistributionType(CartShopInfo cartShopInfoList, ShopInfo confirmShopItem, boolean distributionType) {
        // With distributionType false (single-shop checkout) the send type is set to RECODE_2.
        // Otherwise items are scanned in order, selected or not. The first RECODE_1 item sets
        // RECODE_1 and raises the distribution flag on confirmShopItem. The first RECODE_0 item
        // sets RECODE_1 if that flag is already up from an earlier shop, or else defers to
        // isPickupPoint. Items of other types leave the send type as it was.
        if (Preconditions.isNullOrEmpty(cartShopInfoList)) return;
        if (!distributionType) {
            confirmShopItem.setSendType(SendTypeEnum.RECODE_2.getSendType());
        } else {
            for (CartGoodInfo cartGoodInfo : cartShopInfoList.getCartInfos()) {
                int sendType = cartGoodInfo.getDistributionType();
                if (sendType == SendTypeEnum.RECODE_1.getSendType()) {//一旦此商品是快递配送，则快递优先
                    confirmShopItem.setSendType(SendTypeEnum.RECODE_1.getSendType());
                    confirmShopItem.setDistributionType(true);
                    return;
                } else if (sendType == SendTypeEnum.RECODE_0.getSendType()) {//包含自提
                    if (confirmShopItem.isDistributionType()) {//优先快递配送
                        confirmShopItem.setSendType(SendTypeEnum.RECODE_1.getSendType());
                    } else {
                        isPickupPoint(confirmShopItem);
                    }
                    return;
                }
            }
        }
    }

    /**
     * 根据自提分类匹配对应配送方式
     */
    private void isPickupPoint(ShopInfo confirmItem) {
        // Walks every changed shop and every selected item in it, overwriting the send type each
        // time, so the last selected item decides. An item whose pickup point equals that of the
        // shop's first item (index 0, selected or not) takes the shop's send_type, and a different
        // one takes RECODE_1. An item without a pickup point takes RECODE_1 once more than one
        // changed shop has been counted. Example: two changed shops whose items lack pickup points
        // give the shop type for the first shop, then RECODE_1 for the second, which is the final
        // value.
        for (CartShopInfo cartShopInfo : getShopInfoList()) {
            if (CHECK.equals(cartShopInfo.getChanged())) {
                selectedShopNum += 1;
                for (CartGoodInfo cartGoodInfo : cartShopInfo.getCartInfos()) {
                    if (isCheck(cartGoodInfo)) {
                        String pick = cartShopInfo.getCartInfos().get(0).getPickupPoint();

                        if (!Preconditions.isNullOrEmpty(cartGoodInfo.getPickupPoint())) {//首先根据自提分类判断为同一自提点
                            if (cartGoodInfo.getPickupPoint().equals(pick)) {
                                confirmItem.setSendType(cartShopInfo.getSend_type());
                            } else {
                                confirmItem.setSendType(SendTypeEnum.RECODE_1.getSendType());//非同一自提点
                            }
                        } else {//其次根据已选商家数目判断
                            if (selectedShopNum > 1) {
                                confirmItem.setSendType(SendTypeEnum.RECODE_1.getSendType());//不在同一商家
                            } else {
                                confirmItem.setSendType(cartShopInfo.getSend_type());//同一商家
                            }
                        }
                    }
                }

            }
        }
    }

    /**
     * 添加封装后的结算商品信息
     */
    private void addCartInfoList(CartShopInfo cartShopInfo, List<CartGoodInfo> balanceCartInfo, int i, String shopName) {
        balanceCartInfo.add(encapsulationBalanceGoodsInfo(cartShopInfo.getCartInfos().get(i), cartShopInfo, shopName));
    }


    /**
     * 按购物车类型汇总选中商品，封装成结算项
     */
    private CartGoodInfo encapsulationBalanceGoodsInfo(CartGoodInfo goodInfos, CartShopInfo cartShopInfo, String shopBaseName) {
        // Builds a new summary item rather than copying the selected one; its price, count and
        // images come from the totals helpers. Platform entries pass isAll true, so they sum every
        // platform shop and the shop id plays no part. Shop and origin entries sum only items of
        // that cart type whose shopId equals this shop's id. Example: platform shops holding
        // selected items 10 × 2 and 5 × 1 give one entry with total 25 and count 3.
        CartGoodInfo cartGoodInfo = new CartGoodInfo();
        if (GOODS_CART_TYPE.equals(goodInfos.getCartType())) {
            cartGoodInfo.setGoodsName(shopBaseName);
            cartGoodInfo.setAddCartInfo(true);
            String price = ConverterUtils.toString(calculateTotalSelectedCartTypePrice(GOODS_CART_TYPE, cartShopInfo.getId(), true));
            cartGoodInfo.setPrice(price);
            cartGoodInfo.setNum(calculateTotalSelectedCartTypeNum(GOODS_CART_TYPE, cartShopInfo.getId(), true));
            cartGoodInfo.setImages(cartGoodsSelectedImages(GOODS_CART_TYPE, cartShopInfo.getId(), true));
        } else if (ORIGIN_CART_TYPE.equals(goodInfos.getCartType())) {
            cartGoodInfo.setGoodsName(cartShopInfo.getName());
            cartGoodInfo.setAddCartInfo(false);
            String price = ConverterUtils.toString(calculateTotalSelectedCartTypePrice(ORIGIN_CART_TYPE, cartShopInfo.getId(), false));
            cartGoodInfo.setPrice(price);
            cartGoodInfo.setNum(calculateTotalSelectedCartTypeNum(ORIGIN_CART_TYPE, cartShopInfo.getId(), false));
            cartGoodInfo.setImages(cartGoodsSelectedImages(ORIGIN_CART_TYPE, cartShopInfo.getId(), false));
        } else if (SHOP_CART_TYPE.equals(goodInfos.getCartType())) {
            cartGoodInfo.setGoodsName(cartShopInfo.getName());
            cartGoodInfo.setAddCartInfo(false);
            String price = ConverterUtils.toString(calculateTotalSelectedCartTypePrice(SHOP_CART_TYPE, cartShopInfo.getId(), false));
            cartGoodInfo.setPrice(price);
            cartGoodInfo.setNum(calculateTotalSelectedCartTypeNum(SHOP_CART_TYPE, cartShopInfo.getId(), false));
            cartGoodInfo.setImages(cartGoodsSelectedImages(SHOP_CART_TYPE, cartShopInfo.getId(), false));
        }

        // inPos and cartType are copied so that the dialog or showBalanceGoodsInfo can pass them
        // back to toConfirmOrderActivity.
        cartGoodInfo.setInPos(goodInfos.getInPos());
        cartGoodInfo.setCartType(goodInfos.getCartType());
        return cartGoodInfo;
    }


    /**
     * 多个结算项时弹出结算框，否则直接跳转确认订单
     */
    private void showBalanceGoodsInfo(List<CartGoodInfo> balanceCartInfo) {
        // An empty list does nothing. A single entry skips the dialog and checks out with that
        // entry's cart type and inPos, which holds the shop index recorded by the selection
        // methods.
        if (!Preconditions.isNullOrEmpty(balanceCartInfo)) {
            if (balanceCartInfo.size() > 1) {
                shopCartBalanceDialog.addCartInfos(balanceCartInfo);
            } else {
                toConfirmOrderActivity(balanceCartInfo.get(0).getCartType(), balanceCartInfo.get(0).getInPos());
            }
        }
    }

    /**
     * @param goodInfoPosition 商品 child position
     * @param num              产品数量
     * @param shopListPosition ShopItem position
     */
    public void changeRecycleViewItemNum(int goodInfoPosition, int num, int shopListPosition) {
        // Changes only the in-memory quantity, so totals computed afterwards use the new value;
        // shopListPosition indexes shops and goodInfoPosition indexes items within that shop.
        CartShopInfo cartShopInfo = getShopInfoList().get(shopListPosition);
        List<CartGoodInfo> goodInfos = cartShopInfo.getCartInfos();
        goodInfos.get(goodInfoPosition).setNum(num);
        cartShopInfo.setCartInfos(goodInfos);
    }

    /**
     * 跳转订单确认界面
     */
    public void toConfirmOrderActivity(String shopCartType, int inPos) {
        //封装成json格式，传递给预支付订单确认界面
        String jsonString = JSON.toJSONString(getShopCartInfoData(shopCartType, inPos));

        // The cart type picks both the build path in getShopCartInfoData and the target screen:
        // origin carts open their own order screen, and all other types open the common one.
        if (Preconditions.isNullOrEmpty(jsonString)) return;

        if (ORIGIN_CART_TYPE.equals(shopCartType)) {
            OrderIntentUtils.startOriginFromOrderActivity(jsonString);
        } else {
            OrderIntentUtils.startFromOrderActivity(jsonString);
        }

    }


    /**
     * 根据购物车内容封装成ShopInfo
     *
     * @param shopCartType 购物车类型
     * @param position     商家所在位置
     */
    private ShopInfo getShopCartInfoData(String shopCartType, int position) {
        // Clearing the counter makes isPickupPoint count shops afresh for this build.
        selectedShopNum = 0;
        List<ShopListInfo> confirmShopListItemList = new ArrayList<>();
        List<CartShopInfo> shopListBeanList = getShopInfoList();

        ShopInfo confirmShopItem = new ShopInfo();
        // Shop and origin carts build an order for the single shop at position, and only when its
        // changed flag is "Y"; any other type takes the platform path below.
        if (SHOP_CART_TYPE.equals(shopCartType) || ORIGIN_CART_TYPE.equals(shopCartType)) {//单独商家处理
            CartShopInfo cartShopInfoList = shopListBeanList.get(position);
            if (CHECK.equals(cartShopInfoList.getChanged())) {
                ShopListInfo shopItem = shopListInfo(cartShopInfoList, confirmShopItem, false);
                List<GoodInfo> goodItemList = new ArrayList<>();
                for (CartGoodInfo cartGoodInfo : cartShopInfoList.getCartInfos()) {
                    if (isCheck(cartGoodInfo)) {
                        goodItemList.add(goodInfo(cartGoodInfo));
                        // A gift line follows its item when the premium flag is 1, gift info
                        // exists and the quantity reaches the gift's purchase threshold; for
                        // example, quantity 3 with threshold 2 qualifies, and quantity 1 does not.
                        if (cartGoodInfo.getIsHavePremium() == 1 && !Preconditions.isNullOrEmpty(cartGoodInfo.getGiftItems()) && ConverterUtils.toInt(cartGoodInfo.getNum()) >= cartGoodInfo.getGiftItems().getUserPurchaseCount()) {
                            goodItemList.add(giftItems(cartGoodInfo));
                        }
                    }
                }
                shopItem.setGoodsList(goodItemList);
                confirmShopListItemList.add(shopItem);
                // cartIds fills ids only for a shop of type "2"; for an origin shop the computed
                // size is 0, so an empty array is sent.
                confirmShopItem.setCartIds(cartIds(1, false, position));
                confirmShopItem.setShopList(confirmShopListItemList);

            }
        } else {  //一级页面跳转
            // Each changed platform shop becomes one ShopListInfo. confirmShopItem is shared, so
            // the send type and distribution flag set while handling one shop carry into the
            // handling of the next.
            for (CartShopInfo cartShopInfo : shopListBeanList) {
                if (GOODS_CART_TYPE.equals(cartShopInfo.getCartType()) && CHECK.equals(cartShopInfo.getChanged())) { //平台商品
                    ShopListInfo shopItem = shopListInfo(cartShopInfo, confirmShopItem, true);

                    List<GoodInfo> goodItemList = new ArrayList<>();
                    for (CartGoodInfo cartGoodInfo : cartShopInfo.getCartInfos()) {
                        if (isCheck(cartGoodInfo)) {
                            goodItemList.add(goodInfo(cartGoodInfo));
                            if (cartGoodInfo.getIsHavePremium() == 1 && !Preconditions.isNullOrEmpty(cartGoodInfo.getGiftItems()) && ConverterUtils.toInt(cartGoodInfo.getNum()) >= cartGoodInfo.getGiftItems().getUserPurchaseCount()) {
                                goodItemList.add(giftItems(cartGoodInfo));
                            }
                        }
                    }
                    shopItem.setGoodsList(goodItemList);
                    confirmShopListItemList.add(shopItem);
                    // Recomputed for every matching shop with the same arguments, each time giving
                    // the selected ids across all platform shops; position plays no part on this
                    // path.
                    confirmShopItem.setCartIds(cartIds(0, true, position));
                    confirmShopItem.setShopList(confirmShopListItemList);
                }
            }
        }

        // If no shop qualified, the result has no shop list or cart ids set, and
        // toConfirmOrderActivity still serializes it.
        return confirmShopItem;
    }

    /**
     * 转换shopid
     */
    private ShopListInfo shopListInfo(CartShopInfo cartShopInfo, ShopInfo confirmShopItem, boolean distributionType) {
        // Besides mapping the shop id and name, it applies the send-type rules to the shared
        // confirmShopItem and records goodFromType 1 for platform checkout and 0 for single-shop
        // checkout.
        ShopListInfo shopListInfo = new ShopListInfo();
        shopListInfo.setShopId(cartShopInfo.getId());
        shopListInfo.setShopName(cartShopInfo.getName());
        handleDistributionType(cartShopInfo, confirmShopItem, distributionType);
        confirmShopItem.setGoodFromType(distributionType ? 1 : 0); //判断是一级页面还代理页面进入确认订单页面
        return shopListInfo;
    }

    /**
     * 转换GoodId
     */
    private GoodInfo goodInfo(CartGoodInfo cartGoodInfos) {
        // Maps one selected cart item onto an order line, with havePremium false to set it apart
        // from the gift lines built by giftItems.
        GoodInfo goodItem = new GoodInfo();
        goodItem.setGoodsId(cartGoodInfos.getGsId());
        goodItem.setGoodsCount(cartGoodInfos.getNum());
        goodItem.setGoodsImage(cartGoodInfos.getIcon());
        goodItem.setGoodsName(cartGoodInfos.getGoodsName());
        goodItem.setExpenses(cartGoodInfos.getExpenses());
        goodItem.setSkuName(cartGoodInfos.getSkuName());
        goodItem.setSkuId(cartGoodInfos.getSkuId());
        goodItem.setCategoryId(cartGoodInfos.getCategoryId());
        goodItem.setPrice(cartGoodInfos.getPrice());

        goodItem.setSource(cartGoodInfos.getSource());
        goodItem.setDisCountPrice(cartGoodInfos.getDiscountPrice());
        goodItem.setPickupPoint(cartGoodInfos.getPickupPoint());
        goodItem.setDistributionType(cartGoodInfos.getDistributionType());
        goodItem.setIsCertification(cartGoodInfos.getIsCertification());

        goodItem.setHavePremium(false);
        goodItem.setActivityProduct(cartGoodInfos.getActivityProduct());
        goodItem.setProductType(cartGoodInfos.getDeliveryTime());
        goodItem.setActivityEndTime(cartGoodInfos.getActivityEndTime());
        goodItem.setActivityStartTime(cartGoodInfos.getActivityStartTime());
        goodItem.setActivityPrice(cartGoodInfos.getActivityPrice());
        return goodItem;
    }

    /**
     * When the quantity is above the threshold, the gift count is the quantity divided by the
     * threshold; otherwise it is 1. For example, quantity 6 with threshold 2 gives 3, and quantity
     * 2 with threshold 2 gives 1. The caller adds gifts only once the threshold is reached, so a
     * count of 1 here means the quantity equals the threshold. Gift lines carry a discount price
     * of "0" and havePremium true.
     */
    private GoodInfo giftItems(CartGoodInfo cartGoodInfos) {
        CartGiftItemsInfo giftItemsInfo = cartGoodInfos.getGiftItems();

        GoodInfo premiumItem = new GoodInfo();
        premiumItem.setGoodsId(giftItemsInfo.getPremiumGoodsId());
        if (cartGoodInfos.getNum() > giftItemsInfo.getUserPurchaseCount()) {
            premiumItem.setGoodsCount(ConverterUtils.toInt(cartGoodInfos.getNum() / giftItemsInfo.getUserPurchaseCount()));
        } else {
            premiumItem.setGoodsCount(1);
        }
        premiumItem.setGoodsImage(giftItemsInfo.getPremiumImage());
        premiumItem.setGoodsName(giftItemsInfo.getPremiumTitle());
        premiumItem.setSkuName(giftItemsInfo.getPremiumGoodsSku());
        premiumItem.setSkuId(giftItemsInfo.getPremiumGoodsSkuId());
        premiumItem.setPrice(giftItemsInfo.getPremiumPrice());
        premiumItem.setUserPurchaseCount(giftItemsInfo.getUserPurchaseCount());

        premiumItem.setPremiumCount(1);
        premiumItem.setDisCountPrice("0");
        premiumItem.setHavePremium(true);
        return premiumItem;
    }

    /**
     * 当前所有的商家item选中状态
     *
     * @param isCheck 选中状态
     */
    public void setAllShopChk(boolean isCheck) {
        // Applies setAllGoodsChk to every shop index, so each item also gets its own shop's index
        // as inPos.
        if (Preconditions.isNullOrEmpty(getShopInfoList())) return;
        for (int i = 0; i < getShopInfoList().size(); i++) {
            setAllGoodsChk(isCheck, i);
        }
    }

    /**
     * 将当前商家item和当前商家item下的product选中
     */
    public void setAllGoodsChk(boolean isCheck, int position) {
        // Sets checked and changed together, keeping them equal, and stamps each item with the
        // shop index; encapsulationBalanceGoodsInfo later copies it so checkout knows which shop
        // to open.
        if (Preconditions.isNullOrEmpty(getShopInfoList())) return;

        CartShopInfo cartShopInfo = getShopInfoList().get(position);
        cartShopInfo.setChecked(isCheck ? CHECK : UNCHECK);
        cartShopInfo.setChanged(isCheck ? CHECK : UNCHECK);
        List<CartGoodInfo> goodInfos = cartShopInfo.getCartInfos();
        for (int i = 0; i < goodInfos.size(); i++) {
            CartGoodInfo cartGoodInfo = getCartInfoList(cartShopInfo).get(i);
            cartGoodInfo.setChecked(isCheck ? CHECK : UNCHECK);
            cartGoodInfo.setInPos(position);
        }
    }

    /**
     * 商品条目得到Checked状态
     * <p>
     * callback 回调
     */
    public void setGoodsItemChk(int goodPosition, boolean chk, int childPostition, String shopId, OnLoadListener<List<CartShopInfo>> callback) {
        // childPostition is the shop index and goodPosition the item index within that shop. The
        // callback runs synchronously with the full shop list after the shop flags have been
        // recomputed.
        if (Preconditions.isNullOrEmpty(getShopInfoList())) return;

        CartShopInfo cartShopInfo = getShopInfoList().get(childPostition);


        if (Preconditions.isNullOrEmpty(cartShopInfo)) return;

        CartGoodInfo cartGoodInfo = getCartInfoList(cartShopInfo).get(goodPosition);
        cartGoodInfo.setChecked(chk ? CHECK : UNCHECK);
        updateCurrentShopCheck(cartShopInfo); //选择状态做出改变
        cartGoodInfo.setInPos(childPostition);//记录当前点击的商品所在的商家position

        callback.onSuccess(getShopInfoList());
    }

    /**
     * The loop scans items in order and sets both flags to "Y" while items are not "N". At the
     * first "N" it sets checked to "N", then sets changed to "Y" if any item is selected or "N"
     * otherwise, and stops. Example: items Y, N, Y give checked "N" and changed "Y", while items
     * N, N give both "N". An empty item list leaves the flags untouched.
     */
    private void updateCurrentShopCheck(CartShopInfo cartShopInfo) {
        for (CartGoodInfo goods : cartShopInfo.getCartInfos()) {
            if (!goods.getChecked().equals(UNCHECK)) {
                cartShopInfo.setChecked(CHECK);
                cartShopInfo.setChanged(CHECK);
            } else {
                cartShopInfo.setChecked(UNCHECK);
                for (CartGoodInfo price : cartShopInfo.getCartInfos()) {
                    if (isCheck(price)) {
                        cartShopInfo.setChanged(CHECK);   //该商家仍有选中的商品
                        return;
                    } else {
                        cartShopInfo.setChanged(UNCHECK);
                    }
                }
                break;
            }
        }
    }

    /**
     * 设置某个商家是否全选
     */
    public void setShopAllGoodsChk(boolean chk, int childPostition, String shopId, OnLoadListener<List<CartShopInfo>> callback) {
        // Makes the same flag and inPos updates as setAllGoodsChk for one shop, followed by a
        // synchronous callback with the full list.
        if (Preconditions.isNullOrEmpty(getShopInfoList())) return;

        CartShopInfo cartShopInfo = getShopInfoList().get(childPostition);
        cartShopInfo.setChecked(chk ? CHECK : UNCHECK);
        cartShopInfo.setChanged(chk ? CHECK : UNCHECK);
        List<CartGoodInfo> goodInfos = cartShopInfo.getCartInfos();
        for (int i = 0; i < goodInfos.size(); i++) {
            CartGoodInfo cartGoodInfo = getCartInfoList(cartShopInfo).get(i);
            cartGoodInfo.setChecked(chk ? CHECK : UNCHECK);
            cartGoodInfo.setInPos(childPostition);
        }
        callback.onSuccess(getShopInfoList());
    }

    /**
     * 是否全选
     */
    public boolean isAllSelectToPay() {
        return shoppingCartStatus.isAllSelectToEdit(getShopInfoList());
    }

    /**
     * 是否至少有一个选中
     */
    public boolean hasLeastOneChoose() {
        return shoppingCartStatus.hasLeastOneChoose(getShopInfoList());
    }

    /**
     * The array is sized by calculateSelectedGoodsNum with the same arguments and then filled,
     * with useCartType as the next free slot. Type 0 with isAll collects selected ids from
     * platform shops, and type 0 without isAll collects them from every shop. Type 1 collects only
     * from the shop at childPostition, and only when it is of type "2"; otherwise the array stays
     * zero-length. Example: a platform shop with selected items "101" and "102" gives {101, 102}.
     */
    private long[] cartIds(int type, boolean isAll, int childPostition) {
        List<CartShopInfo> shopGroupInfos = getShopInfoList();
        long[] cartIds = new long[calculateSelectedGoodsNum(shopGroupInfos, type, isAll, childPostition)];
        int useCartType = 0;
        switch (type) {
            case 0: //平台商品，整个购物车页面
                if (isAll) {
                    for (CartShopInfo cartShopInfo : shopGroupInfos) {
                        if (cartShopInfo.getCartType().equals(GOODS_CART_TYPE)) {
                            for (CartGoodInfo shopInfo : cartShopInfo.getCartInfos()) {
                                if (isCheck(shopInfo)) {
                                    cartIds[useCartType] = ConverterUtils.toLong(shopInfo.getId());
                                    useCartType++;
                                }
                            }
                        }
                    }

                } else {
                    for (CartShopInfo cartShopInfo : shopGroupInfos) {  //所有商家的商品，整单结算
                        for (CartGoodInfo shopInfo : cartShopInfo.getCartInfos()) {
                            if (isCheck(shopInfo)) {
                                cartIds[useCartType] = ConverterUtils.toLong(shopInfo.getId());
                                useCartType++;
                            }
                        }
                    }
                }
                break;
            case 1://单条选择商品，结算订单
                CartShopInfo cartShopInfo = shopGroupInfos.get(childPostition);
                if (cartShopInfo.getCartType().equals(SHOP_CART_TYPE)) { //有店铺商品，要分块打包形成一个订单
                    cartIds = getCardIds(cartShopInfo, cartIds, useCartType);
                }
                break;
            default:
                break;
        }
        return cartIds;
    }

    /**
     * 待删除的购物车商品
     */
    private List<DeleteCartInfo> deleteCartInfos(boolean isVaildGoods) {
        // With true it collects every selected valid item; with false it collects every invalid
        // item, whatever its selection. Each entry carries the item id and its platform id.
        List<CartShopInfo> shopGroupInfos = getShopInfoList();
        List<DeleteCartInfo> deleteCartInfos = new ArrayList<>();
        if (isVaildGoods) {
            for (CartShopInfo cartShopInfo : shopGroupInfos) {
                for (CartGoodInfo shopInfo : cartShopInfo.getCartInfos()) {
                    if (isCheck(shopInfo)) {
                        DeleteCartInfo deleteCartInfo = new DeleteCartInfo();
                        deleteCartInfo.setId(shopInfo.getId());
                        deleteCartInfo.setPlatformId(shopInfo.getPlatformId());
                        deleteCartInfos.add(deleteCartInfo);
                    }
                }
            }
        } else {
            for (CartGoodInfo cartGoodInfo : newCartListInfo.getInvalidGoods()) {
                DeleteCartInfo deleteCartInfo = new DeleteCartInfo();
                deleteCartInfo.setId(cartGoodInfo.getId());
                deleteCartInfo.setPlatformId(cartGoodInfo.getPlatformId());
                deleteCartInfos.add(deleteCartInfo);
            }
        }
        return deleteCartInfos;
    }

    /**
     * 得到选中item的ids
     */
    private long[] getCardIds(CartShopInfo cartShopInfo, long[] cartIds, int useCartType) {
        // Writes from index useCartType onward and returns the same array it was given, so the
        // array must have room for every selected item of the shop.
        for (CartGoodInfo shopInfo : cartShopInfo.getCartInfos()) {
            if (isCheck(shopInfo)) {
                cartIds[useCartType] = ConverterUtils.toLong(shopInfo.getId());
                useCartType++;
            }
        }
        return cartIds;
    }

    /**
     * 选中商品数量
     *
     * @param type 全选，单选
     */
    private int calculateSelectedGoodsNum(List<CartShopInfo> shopListBeans, int type, boolean isAll, int position) {
        // Must count exactly what cartIds writes for the same arguments; any other type gives 0.
        int cartIdNum = 0;
        switch (type) {
            case 0: //整单全选
                if (isAll) {
                    for (CartShopInfo shopListBean : shopListBeans) { //平台商品
                        if (GOODS_CART_TYPE.equals(shopListBean.getCartType())) {
                            cartIdNum = getCartIdsNum(shopListBean, cartIdNum);
                        }
                    }
                } else {  // 整单后全选
                    for (CartShopInfo shopListBean : shopListBeans) { //所有商家
                        cartIdNum = getCartIdsNum(shopListBean, cartIdNum);
                    }
                }
                break;
            case 1://单选
                CartShopInfo cartShopInfo = shopListBeans.get(position);
                if (SHOP_CART_TYPE.equals(cartShopInfo.getCartType())) { //店铺商品
                    cartIdNum = getCartIdsNum(cartShopInfo, 0);
                }
                break;
        }
        return cartIdNum;
    }

    /**
     * Adds to the count passed in, counting a selected item only when its shop is of type "1" or
     * "2"; && binds tighter than ||, so the test reads (selected and type 1) or (selected and type
     * 2). Origin shops add nothing.
     */
    private int getCartIdsNum(CartShopInfo cartShopInfo, int cartIdNum) {
        for (CartGoodInfo shopInfo : cartShopInfo.getCartInfos()) {
            if (isCheck(shopInfo) && GOODS_CART_TYPE.equals(cartShopInfo.getCartType()) || isCheck(shopInfo) && SHOP_CART_TYPE.equals(cartShopInfo.getCartType())) {
                cartIdNum++;
            }
        }
        return cartIdNum;
    }

    /**
     * 修改某个商家店铺的折扣状态
     */
    public void updateSingeShopDiscountState(String shopId, boolean position) {
        // Sets the flag on every shop with the given id; the boolean named position is the flag
        // value, and shops flagged true are left out of calculateTotalSelectedPrice.
        List<CartShopInfo> shopGroupInfos = getShopInfoList();
        if (Preconditions.isNullOrEmpty(getShopInfoList())) return;
        for (CartShopInfo cartShopInfo : shopGroupInfos) {
            if (shopId.equals(cartShopInfo.getId())) {
                cartShopInfo.setDiscounted(position);
            }
        }
    }

    /**
     * 总数
     */
    public int calculateTotalSelectedNum() {
        // Sums the quantities of selected items across all shops; for example, 2 and 3 give 5. An
        // empty cart gives 0.
        int num = 0;
        if (Preconditions.isNullOrEmpty(getShopInfoList())) return 0;
        for (CartShopInfo cartGroupItem : getShopInfoList()) {
            for (CartGoodInfo cartChildItem : cartGroupItem.getCartInfos()) {
                if (isCheck(cartChildItem))
                    num += cartChildItem.getNum();
            }
        }
        return num;
    }


    /**
     * 选中的店铺中是否不含平台商品
     */
    public boolean isContainDownstairsShop() {
        // Returns true when no changed shop is of platform type, which includes the case where
        // nothing is selected; an empty cart returns false.
        if (Preconditions.isNullOrEmpty(getShopInfoList())) return false;
        boolean isUser = false;
        for (CartShopInfo cartShopInfo : getShopInfoList()) { //判断选中的店铺是否为平台商品
            if (CHECK.equals(cartShopInfo.getChanged())) {
                if (GOODS_CART_TYPE.equals(cartShopInfo.getCartType())) {
                    isUser = true;
                }
            }
        }
        return !isUser;
    }

    /**
     * 购物车所有商品数目
     */
    public int calculateTotalAddNum() {
        // Sums every item's quantity, selected or not.
        int num = 0;
        if (Preconditions.isNullOrEmpty(getShopInfoList())) return 0;
        for (CartShopInfo cartGroupItem : getShopInfoList()) {
            for (CartGoodInfo cartChildItem : cartGroupItem.getCartInfos()) {
                num += cartChildItem.getNum();
            }
        }
        return num;
    }

    /**
     * 某个商家选中的商品邮费总计
     */
    public double calculateSingeShopTotalSelectedPostagePrice(String shopId) {
        // Sums price × quantity of selected items whose shopId equals the given one, using the
        // discount price when present. Items count only while postage ids exist, and the given
        // shopId alone decides which items count.
        double totalPostagePrice = 0.0;
        List<CartShopInfo> cartShopInfoList = getShopInfoList();
        if (Preconditions.isNullOrEmpty(getShopInfoList())) return 0;
        for (CartShopInfo cartGroupItem : cartShopInfoList) {
            for (CartGoodInfo cartChildItem : cartGroupItem.getCartInfos()) {
                if (isCheck(cartChildItem) && !Preconditions.isNullOrEmpty(cartShopIds()) && shopId.equals(cartChildItem.getShopId()))
                    totalPostagePrice += ConverterUtils.toDouble(goodsPrice(cartChildItem)) * cartChildItem.getNum();
            }
        }
        return totalPostagePrice;
    }

    /**
     * 邮费总计
     */
    public double calculateTotalSelectedPostagePrice() {
        // Adds a selected item once for each postage shop id equal to its shopId, splitting the id
        // string again for each item. Example: ids "7,9" and a selected item of shop "9" priced 4
        // with quantity 3 add 12; an id listed twice would add the item twice.
        double totalPostagePrice = 0.0;
        List<CartShopInfo> cartShopInfoList = getShopInfoList();
        if (Preconditions.isNullOrEmpty(getShopInfoList())) return 0;
        for (CartShopInfo cartGroupItem : cartShopInfoList) {
            for (CartGoodInfo cartChildItem : cartGroupItem.getCartInfos()) {
                if (isCheck(cartChildItem) && !Preconditions.isNullOrEmpty(cartShopIds()))
                    for (String sId : cartShopIds()) {
                        if (sId.equals(cartChildItem.getShopId()))
                            totalPostagePrice += ConverterUtils.toDouble(goodsPrice(cartChildItem)) * cartChildItem.getNum();
                    }
            }
        }
        return totalPostagePrice;
    }


    /**
     * 总价
     */
    public double calculateTotalSelectedPrice() {
        // Skips shops flagged discounted, then sums price × quantity of selected items; for
        // example, 10 × 2 plus 5.5 × 1 gives 25.5.
        double totalPrice = 0.0;
        List<CartShopInfo> cartShopInfoList = getShopInfoList();
        if (Preconditions.isNullOrEmpty(getShopInfoList())) return 0;
        for (CartShopInfo cartGroupItem : cartShopInfoList) {
            if (!cartGroupItem.isDiscounted())
                for (CartGoodInfo cartChildItem : cartGroupItem.getCartInfos()) {
                    if (isCheck(cartChildItem))
                        totalPrice += ConverterUtils.toDouble(goodsPrice(cartChildItem)) * cartChildItem.getNum();
                }
        }
        return totalPrice;
    }


    /**
     * 已选择所有产品图片
     */
    public List<String> cartGoodsSelectedImages(String cartType, String shopId, boolean isAll) {
        // Needs a non-empty cart, since the list is iterated without a guard. With isAll the
        // shopId is ignored, and the icons of all selected items of that cart type are returned in
        // shop and item order. Without it, only items whose shopId matches count. When nothing
        // matches, the list comes back empty.
        List<String> stringList = new ArrayList<>();
        for (CartShopInfo cartShopInfo : getShopInfoList()) {
            if (cartType.equals(cartShopInfo.getCartType())) {
                for (CartGoodInfo cartGoodInfo : cartShopInfo.getCartInfos()) {
                    if (isAll) {
                        if (isCheck(cartGoodInfo)) {
                            stringList.add(cartGoodInfo.getIcon());
                        }
                    } else {
                        if (isCheck(cartGoodInfo) && shopId.equals(cartGoodInfo.getShopId())) {
                            stringList.add(cartGoodInfo.getIcon());
                        }
                    }
                }
            }
        }
        return stringList;
    }

    /**
     * 获得某个购物车中选择商品的总数
     *
     * @param cartType 购物车类型
     * @param shopId   商家id
     * @param isAll    是否含有当前购物车所有店铺的商品
     * @return 选中商品数目
     */
    public int calculateTotalSelectedCartTypeNum(String cartType, String shopId, boolean isAll) {
        // Uses the same filtering as cartGoodsSelectedImages but sums quantities instead; an empty
        // cart gives 0.
        int num = 0;
        if (Preconditions.isNullOrEmpty(getShopInfoList())) return 0;
        for (CartShopInfo cartShopInfo : getShopInfoList()) {
            if (cartType.equals(cartShopInfo.getCartType())) {
                for (CartGoodInfo goodInfo : cartShopInfo.getCartInfos()) {
                    if (isAll) {
                        if (isCheck(goodInfo)) {
                            num += goodInfo.getNum();
                        }
                    } else {
                        if (isCheck(goodInfo) && shopId.equals(goodInfo.getShopId())) {
                            num += goodInfo.getNum();
                        }
                    }
                }
            }
        }
        return num;
    }


    /**
     * 获得某种购物车中选择商品的总价
     *
     * @param cartType 购物车类型
     * @param shopId   商家id
     * @param isAll    是否含有当前购物车所有店铺的商品
     * @return 选中商品总价
     */
    public double calculateTotalSelectedCartTypePrice(String cartType, String shopId, boolean isAll) {
        // Uses the same filtering again and sums price × quantity, preferring the discount price.
        double totalPrice = 0.0;
        List<CartShopInfo> cartShopInfoList = getShopInfoList();
        if (Preconditions.isNullOrEmpty(getShopInfoList())) return 0;
        for (CartShopInfo cartShopInfo : cartShopInfoList) {
            if (cartType.equals(cartShopInfo.getCartType())) {
                for (CartGoodInfo goodInfo : cartShopInfo.getCartInfos()) {
                    if (isAll) {
                        if (isCheck(goodInfo))
                            totalPrice += ConverterUtils.toDouble(goodsPrice(goodInfo)) * goodInfo.getNum();
                    } else {
                        if (isCheck(goodInfo) && shopId.equals(goodInfo.getShopId()))
                            totalPrice += ConverterUtils.toDouble(goodsPrice(goodInfo)) * goodInfo.getNum();
                    }
                }
            }
        }
        return totalPrice;
    }

    /**
     * 点击结算后的选中商品，弹出框点击结算后的回调
     */
    public void toConfirmOrderCallBack() {
        // Routes the entry chosen in the balance dialog back into toConfirmOrderActivity with that
        // entry's cart type and inPos.
        if (shopCartBalanceDialog != null) {
            shopCartBalanceDialog.setConfirmOrderListener(new ShopCartBalanceDialog.ConfirmOrderListener() {
                @Override
                public void toConfirmOrder(String cartType, int position) {
                    ShopCartModel.this.toConfirmOrderActivity(cartType, position);
                }
            });
        }
    }


    /**
     * 获得价格，商品是否有折扣价
     */
    private String goodsPrice(CartGoodInfo price) {
        // A non-empty discount price takes priority over the list price; the totals convert the
        // chosen string to a double.
        if (!Preconditions.isNullOrEmpty(price.getDiscountPrice())) {
            return price.getDiscountPrice();
        } else
            return price.getPrice();
    }

    /**
     * 判断某个商品是否被选择
     */
    private boolean isCheck(@NonNull CartGoodInfo cartGoodInfo) {
        return shoppingCartStatus.isCheck(cartGoodInfo);
    }

    /**
     * 删除接口
     */
    @SuppressLint("CheckResult")
    public void deleteCartGoodsInfo(boolean isValidGoods, OnLoadListener<BaseResponseInfo> onLoadListener) {
        // The request body is built from deleteCartInfos at call time, so the selection at that
        // moment decides what is deleted. A null response calls no listener. Any error is mapped
        // by ApiException.handleException and reported as the throwable's text plus the mapped
        // code.
        Observable observable = HttpRxObservable.getObservable((RxFragmentActivity) mContext,
                ApiUtils.getApi(mContext, ShopCartApi.class).getDeleteCartGoods(new JsonBody(deleteCartInfos(isValidGoods))));

        new RxLoadingWrapper<BaseResponseInfo>(mContext).execute(observable)
                .subscribe(new Consumer<BaseResponseInfo>() {
                    @Override
                    public void accept(BaseResponseInfo baseResponseInfo) throws Exception {
                        if (baseResponseInfo == null) return;
                        onLoadListener.onSuccess(baseResponseInfo);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ApiException.ResponseThrowable apiException = ApiException.handleException(throwable);
                        onLoadListener.onFail(throwable.toString(), apiException.code);
                    }
                });

    }

    /**
     * 请求拼单接口数据
     *
     * @param isSingleGoods true 仅提交已选中的商品，false 提交所有商品
     */
    @SuppressLint("CheckResult")
    public void submitCartSpellData(boolean isSingleGoods, OnLoadListener<SpellCartCouponInfo> onLoadListener) {
        // With isSingleGoods only changed shops are sent, each with its selected items; otherwise
        // every shop is sent with all its items. A shop's goods list is attached when its first
        // item is added and then keeps growing, so a shop with no added item is sent without one.
        // Nothing is sent when the cart or the request list is empty, and results and errors are
        // reported as in deleteCartGoodsInfo.
        List<CartShopInfo> shopInfos = getShopInfoList();
        if (Preconditions.isNullOrEmpty(shopInfos)) return;
        List<Spell> spellList = new ArrayList<Spell>();
        if (isSingleGoods) {
            for (int i = 0; i < shopInfos.size(); i++) {
                Spell spell = new Spell();
                if (CHECK.equals(shopInfos.get(i).getChanged())) {
                    spell.setShopId(shopInfos.get(i).getId());
                    List<CartGoodInfo> cartGoodInfos = shopInfos.get(i).getCartInfos();
                    List<Spell.GoodsListBean> goodsive = new ArrayList<>();
                    for (int j = 0; j < cartGoodInfos.size(); j++) {
                        CartGoodInfo cartGoodInfo = cartGoodInfos.get(j);
                        if (isCheck(cartGoodInfo)) {
                            goodsive.add(goodsListBean(cartGoodInfo));
                            spell.setGoodsVoList(goodsive);
                        }
                    }
                    spellList.add(spell);
                }
            }
        } else {
            for (int i = 0; i < shopInfos.size(); i++) {
                Spell spell = new Spell();
                spell.setShopId(shopInfos.get(i).getId());
                List<CartGoodInfo> cartGoodInfos = shopInfos.get(i).getCartInfos();
                List<Spell.GoodsListBean> goodsive = new ArrayList<>();
                for (int j = 0; j < cartGoodInfos.size(); j++) {
                    goodsive.add(goodsListBean(cartGoodInfos.get(j)));
                    spell.setGoodsVoList(goodsive);
                }
                spellList.add(spell);
            }
        }
        if (Preconditions.isNullOrEmpty(spellList)) return;
        Observable observable = HttpRxObservable.getObservable((RxFragmentActivity) mContext, ApiUtils.getApi(mContext, ShopCartApi.class).postCartGoodsSpell(new JsonBody(spellList)));
        new RxLoadingWrapper<SpellCartCouponInfo>(mContext, false).execute(observable).subscribe(new Consumer<SpellCartCouponInfo>() {
            @Override
            public void accept(SpellCartCouponInfo spellCartCouponInfo) throws Exception {
                if (spellCartCouponInfo == null) return;
                onLoadListener.onSuccess(spellCartCouponInfo);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                ApiException.ResponseThrowable apiException = ApiException.handleException(throwable);
                onLoadListener.onFail(throwable.toString(), apiException.code);
            }
        });
    }

    /**
     * 拼单的商品数据对象
     */
    private Spell.GoodsListBean goodsListBean(CartGoodInfo goodInfo) {
        // Uses the discount price when present, as the totals do, and sends the item quantity as
        // the sum.
        Spell.GoodsListBean goodsListBean = new Spell.GoodsListBean();
        goodsListBean.setGoodsId(goodInfo.getGsId());
        goodsListBean.setGoodsPrice(goodsPrice(goodInfo));
        goodsListBean.setGoodsCategoriesId(goodInfo.getCategoryId());
        goodsListBean.setSum(goodInfo.getNum());
        goodsListBean.setSkuId(goodInfo.getSkuId());
        return goodsListBean;
    }
}
