/*
 * Connects the shopping cart view to ShopCartModel, which is created once in the constructor from
 * the view's context and shared by every method. View events pass data or selection changes to the
 * model, and the presenter then reads totals from the model and pushes them to the view. Most
 * selection changes end in spellCartCouponInfo. That method submits the selection through the
 * model and, on success or failure, recalculates the totals; on success it first shows the
 * returned coupon info.
 */
package com.jz.community.moduleshopping.shopCart.presenter;

import com.jz.community.basecomm.bean.BaseResponseInfo;
import com.jz.community.basecomm.net.rxandroid.OnLoadListener;
import com.jz.community.moduleshopping.shopCart.bean.CartPostageInfo;
import com.jz.community.moduleshopping.shopCart.bean.CartShopInfo;
import com.jz.community.moduleshopping.shopCart.bean.NewCartListInfo;
import com.jz.community.moduleshopping.shopCart.bean.SpellCartCouponInfo;
import com.jz.community.moduleshopping.shopCart.model.ShopCartModel;
import com.jz.community.moduleshopping.shopCart.ui.ShoppingCartView;

import java.util.List;

public class ShopCartPresenter {

    private ShoppingCartView shoppingCartView;
    private ShopCartModel shopCartModel;

    /**
     * The view must be non-null, because its context is read right away to build the model.
     */
    public ShopCartPresenter(ShoppingCartView shoppingCartView) {
        this.shoppingCartView = shoppingCartView;
        shopCartModel = new ShopCartModel(shoppingCartView.getContext());
    }

    public void addShopNewCartListInfo(NewCartListInfo cartListInfo) {
        shopCartModel.setNewCartListInfo(cartListInfo);
    }

    /**
     * Unlike addShopNewCartListInfo, this refreshes the totals at once after storing the data.
     */
    public void addShopNewRefreshCartListInfo(NewCartListInfo newCartListInfo){
        shopCartModel.setNewRefreshCartListInfo(newCartListInfo);
        updateCartAmount();
    }

    public void addShopPostageInfo(CartPostageInfo postageInfo){
        shopCartModel.setCartPostageInfo(postageInfo);
    }

    /**
     * 改变店铺选中状态
     * @param isChecked
     */
    public void changeShopSelect(boolean isChecked){
        // The model is updated before the coupon request, so the submission sees the new
        // selection.
        shopCartModel.setAllShopChk(isChecked);
        spellCartCouponInfo(isChecked);
    }

    public List<CartShopInfo> getRefreshCartListInfo(){
        return shopCartModel.getRefreshCartListInfo();
    }

    /**
     * The wrapper forwards only success to the caller; a failure from the model does not reach
     * onLoadListener.
     */
    public void updateShopAllGoodsItemChk(boolean isChecked, int shopIndex, String shopChk, OnLoadListener<List<CartShopInfo>> onLoadListener) {
        shopCartModel.setShopAllGoodsChk(isChecked, shopIndex, shopChk, new OnLoadListener<List<CartShopInfo>>() {
            @Override
            public void onSuccess(List<CartShopInfo> data) {
                onLoadListener.onSuccess(data);
            }

            @Override
            public void onFail(String errorMsg, int errorCode) {

            }
        });
        // The flag sent follows what is still selected. For example, unchecking the last selected
        // shop sends false, while any remaining checked item sends true.
        if(shopCartModel.hasLeastOneChoose()){
            spellCartCouponInfo(true);
        }else {
            spellCartCouponInfo(false);
        }
    }

    public void updateGoodsItemChk(int shopIndex, boolean isChecked, int itemIndex, String itemChk, OnLoadListener<List<CartShopInfo>> onLoadListener) {
        shopCartModel.setGoodsItemChk(shopIndex, isChecked, itemIndex, itemChk, new OnLoadListener<List<CartShopInfo>>() {
            @Override
            public void onSuccess(List<CartShopInfo> data) {
                onLoadListener.onSuccess(data);
            }

            @Override
            public void onFail(String errorMsg, int errorCode) {

            }
        });
        // This applies the same rule as the shop-level toggle, here after a single item changes.
        if(shopCartModel.hasLeastOneChoose()){
            spellCartCouponInfo(true);
        }else {
            spellCartCouponInfo(false);
        }
    }

    public void updateSingeShopDiscountState(String shopId,boolean isChecked){
        shopCartModel.updateSingeShopDiscountState(shopId,isChecked);
        // Totals are recomputed whether the discount is switched on or off.
        updateCartAmount();
    }

    public void changeRecycleViewItemNum(int shopIndex, int itemIndex, int buyNum) {
        shopCartModel.changeRecycleViewItemNum(shopIndex, itemIndex, buyNum);
        // The coupon request is made only while something is selected; with nothing selected, no
        // request and no totals refresh happen here.
        if(shopCartModel.hasLeastOneChoose()){
            spellCartCouponInfo(true);
        }
    }

    /**
     * Reads six values from the model and hands them to the view in a single
     * showShoppingCartBuyInfo call.
     */
    public void updateCartAmount() {
        boolean isAllSelected = shopCartModel.isAllSelectToPay();
        boolean hasLeastOneChoose = shopCartModel.hasLeastOneChoose();
        int buyNum = shopCartModel.calculateTotalSelectedNum();
        double totalPrice = shopCartModel.calculateTotalSelectedPrice();
        double postagePrice = shopCartModel.calculateTotalSelectedPostagePrice();
        boolean isContainDownstairsShop = shopCartModel.isContainDownstairsShop();
        shoppingCartView.showShoppingCartBuyInfo(totalPrice, buyNum, isAllSelected, hasLeastOneChoose, postagePrice,isContainDownstairsShop);
    }

    public void updateCartShopBuyNum() {
        // This counts goods added to the cart, separately from the selected count used in
        // updateCartAmount.
        int totalNum = shopCartModel.calculateTotalAddNum();
        shoppingCartView.showShoppingCartBuyNum(totalNum);
    }

    /**
     * 切换为结算对应的商品数据
     */
    public void changeBalanceSelectedGoods() {
        shopCartModel.changeBalanceSelectedGoods();
    }

    /**
     * 删除购物车当中的商品数据
     */
    public void deleteCartGoodsInfo(boolean isDeleteAllEditGoods) {
        // On success the delete response goes to the view; a failure leaves the view unchanged.
        shopCartModel.deleteCartGoodsInfo(isDeleteAllEditGoods, new OnLoadListener<BaseResponseInfo>() {
            @Override
            public void onSuccess(BaseResponseInfo data) {
                shoppingCartView.showDeleteShoppingInfo(data);
            }

            @Override
            public void onFail(String errorMsg, int errorCode) {
            }
        });

    }

    /**
     * Both callbacks call updateCartAmount, so the totals are refreshed even when the coupon
     * request fails.
     */
    public void spellCartCouponInfo(boolean isChecked){
        shopCartModel.submitCartSpellData(isChecked,new OnLoadListener<SpellCartCouponInfo>() {
            @Override
            public void onSuccess(SpellCartCouponInfo data) {
                shoppingCartView.showSpellShoppingInfo(data);
                updateCartAmount();
            }

            @Override
            public void onFail(String errorMsg, int errorCode) {
                updateCartAmount();
            }
        });

    }

}
