/*
 * Binds one cart row per shop. Each row shows the shop name and its select checkbox, a nested list
 * of that shop's goods and, once coupon data has come in through setSpellData, a promotion strip
 * for amount-off, discount or free-postage state. convert must call showShopName before
 * handleBindCartValidItemAdapter, because the first stores the row's inner RecyclerView in the
 * shared field cartValidListRv and the second reads it. Checkbox and goods-item events go to
 * ShopCartPresenter, and the updated shop list comes back through CheckShopItemListener.
 * Free-postage lookups run as GetShopPostageTask and write into the row when they finish.
 */
package com.jz.community.moduleshopping.shopCart.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.basecomm.bean.coupon.BaseOrderCouponInfo;
import com.jz.community.basecomm.net.rxandroid.OnLoadListener;
import com.jz.community.basecomm.routerUtils.RouterCommonUtils;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.utils.CharacterUtils;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.moduleshopping.R;
import com.jz.community.moduleshopping.confirmOrder.util.ConfirmOrderUtils;
import com.jz.community.moduleshopping.goodsDetail.bean.GoodsCouponInfo;
import com.jz.community.moduleshopping.goodsDetail.task.GetShopPostageTask;
import com.jz.community.moduleshopping.goodsDetail.ui.view.GoodsDetailCouponPop;
import com.jz.community.moduleshopping.shopCart.bean.CartShopInfo;
import com.jz.community.moduleshopping.shopCart.bean.ShopFlagEnum;
import com.jz.community.moduleshopping.shopCart.bean.SpellCartCouponInfo;
import com.jz.community.moduleshopping.shopCart.presenter.ShopCartPresenter;
import com.jz.community.moduleshopping.shopCart.ui.SpellGoodsListActivity;
import com.jz.community.moduleshopping.shopCart.utils.ShopCartUtils;

import java.util.List;

/**
 * 购物车商铺Item适配器
 */

public class ShopCartAdapter extends BaseQuickAdapter<CartShopInfo, BaseViewHolder> {
    /**
     * Receives check-state changes, quantity changes and per-shop discount state; it also
     * recomputes the cart buy number.
     */
    private ShopCartPresenter mShopCartPresenter;
    /**
     * Holds the inner list of the row currently being bound; it is only meaningful between
     * showShopName and handleBindCartValidItemAdapter within one convert call.
     */
    private RecyclerView      cartValidListRv;
    /**
     * Overwritten on every bind; it refers to the checkbox of the most recently bound row only.
     */
    private CheckBox          cartShopCheck;
    /**
     * A fresh nested adapter is created on each bind, so this always refers to the last one
     * created.
     */
    private ValidCartItemAdapter validCartItemAdapter;
    private static final int    COUPONTYPE_1     = 1; //优惠金额
    private static final int    COUPONTYPE_2     = 2; //优惠折扣
    /**
     * Cart type codes are compared as strings against getCartType(); the nested item adapter uses
     * the same codes as integers in startToCartTypeActivity.
     */
    private static final String SPELLCARTTYPE_1  = "1"; //拼单
    private static final String SPELLCARTTYPE_2  = "2"; //附近的店
    private static final String SPELLCARTTYPE_3  = "3"; //原创
    private static final String CHECKD_Y         = "Y"; //全选
    private RefreshCallBackListener refreshCallBackListener;//刷新页面
    private              GoodsDetailCouponPop       goodsDetailCouponPop;
    /**
     * Null until setSpellData is called; while it is null or empty, convert skips all coupon and
     * postage handling.
     */
    private List<SpellCartCouponInfo.ResponseShopsBean> spellCartCouponInfo;

    /**
     * Must be set before a coupon popup can report a refresh, because goodsCouponPop's callback
     * calls this listener without a null check.
     */
    public void setRefreshCallBackListener(RefreshCallBackListener refreshCallBackListener) {
        this.refreshCallBackListener = refreshCallBackListener;
    }

    /**
     * Fired when the coupon popup reports a change, so the host can reload the cart coupon data.
     */
    public interface RefreshCallBackListener {
        void refreshSpellCallBack();
    }

    /**
     * Called without a null check after every successful checkbox update, so it must be set before
     * the user can tap.
     */
    private CheckShopItemListener        checkShopItemListener;
    /**
     * When true, the divider above the first row is hidden; every other row shows it.
     */
    private boolean                      isLineVisibility;

    /**
     * Every shop row inflates the same layout; the presenter is kept for check-state, quantity and
     * discount updates.
     */
    public ShopCartAdapter(@Nullable List<CartShopInfo> data, ShopCartPresenter shopCartPresenter) {
        super(R.layout.module_shopping_item_cart_valid_shop_layout, data);
        this.mShopCartPresenter = shopCartPresenter;
    }

    public void setCheckShopItemListener(CheckShopItemListener checkShopItemListener) {
        this.checkShopItemListener = checkShopItemListener;
    }

    public void setCartTopLineVisibility(boolean isLineVisibility) {
        this.isLineVisibility = isLineVisibility;
    }

    @Override
    protected void convert(BaseViewHolder helper, CartShopInfo shopInfosBean) {
        // Must come first: it sets cartValidListRv, which the next call reads.
        showShopName(helper, shopInfosBean.getName());
        handleBindCartValidItemAdapter(shopInfosBean, helper);
        if (!Preconditions.isNullOrEmpty(spellCartCouponInfo)) {
            handlePlatformCouponState(helper, shopInfosBean);
        }
    }

    /**
     * 显示Shop Name
     *
     * @param helper
     * @param name
     */
    private void showShopName(BaseViewHolder helper, String name) {
        TextView cartShopNameTv = helper.getView(R.id.cart_shop_name);
        View cartLine = helper.getView(R.id.cart_line);
        cartValidListRv = helper.getView(R.id.cart_list_rv);
        cartShopNameTv.setText(name);
        // The else branch also re-shows the divider on recycled rows that previously sat at
        // position 0.
        if (isLineVisibility && helper.getAdapterPosition() == 0) {
            SHelper.gone(cartLine);
        } else {
            SHelper.vis(cartLine);
        }
        // Passes the position at bind time; changeCheck keeps using this value when its click
        // fires.
        changeCheck(helper, helper.getAdapterPosition());
        cartShopNameTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is looked up at the adapter position at click time, not bind time. Type
                // "1" opens the shop home with shopId, "2" opens the nearby-shop goods page with
                // shopId in a Bundle, "3" opens the origin home with no parameters, and any other
                // type does nothing.
                if (SPELLCARTTYPE_1.equals(getItem(helper.getAdapterPosition()).getCartType())) {
                    RouterCommonUtils.startParameterActivity("/moduleShopping/Shop_home", "shopId", getItem(helper.getAdapterPosition()).getId());
                } else if (SPELLCARTTYPE_2.equals(getItem(helper.getAdapterPosition()).getCartType())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("shopId", "" + getItem(helper.getAdapterPosition()).getId());
                    RouterCommonUtils.startParamsActivity("/moduleshoppingguide/NearShopGoodsActivity", bundle);
                } else if (SPELLCARTTYPE_3.equals(getItem(helper.getAdapterPosition()).getCartType())) {
                    RouterCommonUtils.startNoParameterActivity("/moduleOrigin/OriginHomeActivity");
                }
            }
        });
    }

    /**
     * 获取每个商铺全量的优惠券信息
     *
     * @param helper
     * @param shopInfosBean
     */
    private void handlePlatformCouponState(BaseViewHolder helper, CartShopInfo shopInfosBean) {
        LinearLayout cartShopCouponLayout = helper.getView(R.id.cart_shop_coupon_layout);
        LinearLayout cartCollectBillsTopLayout = helper.getView(R.id.cart_collect_bills_top_layout);
        LinearLayout cartCollectBillsLayout = helper.getView(R.id.cart_collect_bills_layout);
        TextView cartTipsBtn = helper.getView(R.id.cart_tips_btn);
        // Every coupon entry whose shopId matches this shop is handled in turn, so with duplicate
        // entries the last one processed decides which views stay visible.
        for (SpellCartCouponInfo.ResponseShopsBean shopsBean : spellCartCouponInfo) {
            if (shopsBean.getShopId().equals(shopInfosBean.getId())) {
                if (shopInfosBean.getId().equals(shopsBean.getShopId())) {
                    // The coupon-entry button is shown only when the receive flag matches
                    // SHOPFLAG_1 and the cart type is "1"; if that entry carries no coupon info, a
                    // free-postage lookup is also started.
                    if (shopsBean.getReceiveFlag() == ShopFlagEnum.SHOPFLAG_1.getShopFlag()) { //优惠券
                        if (Preconditions.isNullOrEmpty(shopsBean.getCouponInfo())) {
                            getShopPostage(helper, shopInfosBean.getId(), shopInfosBean); //获取商铺包邮优惠券
                        }
                        //拼单商品
                        if (SPELLCARTTYPE_1.equals(shopInfosBean.getCartType())) {
                            cartTipsBtn.setText(mContext.getString(R.string.spell_cart_coupon));
                            SHelper.vis(cartShopCouponLayout);
                            cartShopCouponLayout.setOnClickListener(v -> goodsCouponPop(shopsBean));
                        } else {
                            SHelper.gone(cartShopCouponLayout);
                        }
                    } else {
                        SHelper.gone(cartShopCouponLayout);
                    }
                    // The shop flag picks the strip. SHOPFLAG_0 leaves it to the async postage
                    // lookup. SHOPFLAG_1 shows the shop discount with the collect-bills link
                    // hidden. SHOPFLAG_2 shows a platform coupon whose link appears only for a
                    // checked ("Y") shop of cart type "1". Any other flag hides the strip.
                    if (shopsBean.getShopFlag() == ShopFlagEnum.SHOPFLAG_0.getShopFlag()) { //无优惠券(包邮)
                        getShopPostage(helper, shopInfosBean.getId(), shopInfosBean);
                    } else if (shopsBean.getShopFlag() == ShopFlagEnum.SHOPFLAG_1.getShopFlag()) { //有商铺优惠(优惠金额和优惠折扣)
                        SHelper.gone(cartCollectBillsLayout);
                        SHelper.vis(cartCollectBillsTopLayout);
                        handleShopCouponActivity(helper, shopsBean, shopInfosBean);
                    } else if (shopsBean.getShopFlag() == ShopFlagEnum.SHOPFLAG_2.getShopFlag()) { //有商铺优惠(平台劵)
                        cartTipsBtn.setText(mContext.getString(R.string.spell_cart));
                        if (CHECKD_Y.equals(shopInfosBean.getChanged()) && SPELLCARTTYPE_1.equals(shopInfosBean.getCartType())) {
                            SHelper.vis(cartCollectBillsTopLayout, cartCollectBillsLayout);
                        } else {
                            SHelper.gone(cartCollectBillsTopLayout, cartCollectBillsLayout);
                        }
                        handleShopCouponActivity(helper, shopsBean, shopInfosBean);
                        cartCollectBillsLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The platform coupon is passed together with the shop, category
                                // and goods id lists that ShopCartUtils extracts from it.
                                ShopCartUtils.startIntentSpellGoodsList(mContext, shopsBean.getCouponInfo(), ShopCartUtils.platFormShopIds(shopsBean.getCouponInfo()),
                                        ShopCartUtils.platFormCategoryIds(shopsBean.getCouponInfo()), ShopCartUtils.platFormGoodsIds(shopsBean.getCouponInfo()), false);
                            }
                        });
                    } else {
                        SHelper.gone(cartCollectBillsTopLayout);
                    }
                } else {
                    SHelper.gone(cartCollectBillsTopLayout);
                }
            }
        }
    }

    /**
     * 优惠券PopuWindow
     *
     * @param shopsBean
     */
    private void goodsCouponPop(SpellCartCouponInfo.ResponseShopsBean shopsBean) {
        // A new popup is built on each tap and filled with the shop's coupon list; its refresh is
        // relayed to refreshCallBackListener.
        goodsDetailCouponPop = new GoodsDetailCouponPop(mContext);
        // If the bean is empty, the popup gets neither coupons nor a refresh callback.
        if (!Preconditions.isNullOrEmpty(shopsBean)) {
            goodsDetailCouponPop.addCouponInfos(shopsBean.getShopCouponInfos());
            goodsDetailCouponPop.setRefreshCallBackListener(new GoodsDetailCouponPop.RefreshCallBackListener() {
                @Override
                public void refreshSpellCallBack() {
                    refreshCallBackListener.refreshSpellCallBack();
                }
            });
        }
    }

    /**
     * 包邮券
     *
     * @param helper
     * @param shopId
     */
    private void getShopPostage(BaseViewHolder helper, String shopId, CartShopInfo shopInfosBean) {
        // mContext must be an Activity, or this cast throws. The result is applied only while the
        // holder still shows the shop passed in here.
        new GetShopPostageTask((Activity) mContext, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object o) {
                // A result is dropped if the row has been detached (NO_POSITION) or now holds a
                // different CartShopInfo. The check uses reference identity (!=), so after a list
                // reload an equal but new object also counts as a different shop.
                int boundPosition = helper.getAdapterPosition();
                if (boundPosition == RecyclerView.NO_POSITION || getItem(boundPosition) != shopInfosBean) {
                    return;
                }
                // The task result is cast straight to GoodsCouponInfo; a null result is accepted
                // here and handled by the first check in calculateTotalSelectedPostage.
                GoodsCouponInfo couponInfo = (GoodsCouponInfo) o;
                //获取选中的优惠券使用人店铺的满金额
                double singeShopFullAmount = ShopCartUtils.calculateSingeShopFullAmount(shopInfosBean);
                //总邮资
                calculateTotalSelectedPostage(helper, shopInfosBean, couponInfo, shopId, singeShopFullAmount);
            }
        }).execute(shopId);
    }

    /**
     * 计算总的邮资
     * 1.计算邮资和计算满足条件的平台包邮券
     *
     * @param helper
     * @param shopId
     * @param couponInfo
     */
    private void calculateTotalSelectedPostage(BaseViewHolder helper, CartShopInfo shopInfosBean, GoodsCouponInfo couponInfo, String shopId, double singeShopFullAmount) {
        // Only the first coupon in the response is used. A missing response, missing embedded
        // data, an empty list or a coupon for another shop hides the strip. A coupon without
        // embedded shop info returns and leaves the views as they were.
        LinearLayout cartCollectBillsTopLayout = helper.getView(R.id.cart_collect_bills_top_layout);
        LinearLayout cartCollectBillsLayout = helper.getView(R.id.cart_collect_bills_layout);
        TextView cartTipsBtn = helper.getView(R.id.cart_tips_btn);
        TextView cartActivityState = helper.getView(R.id.cart_activity_state_tv);
        TextView cartActivityCoupon = helper.getView(R.id.cart_activity_coupon_tv);
        if (Preconditions.isNullOrEmpty(couponInfo)) {
            SHelper.gone(cartCollectBillsTopLayout);
            return;
        }
        if (Preconditions.isNullOrEmpty(couponInfo.get_embedded())) {
            SHelper.gone(cartCollectBillsTopLayout);
            return;
        }
        List<BaseOrderCouponInfo> couponInfos = couponInfo.get_embedded().getContent();
        if (Preconditions.isNullOrEmpty(couponInfos)) {
            SHelper.gone(cartCollectBillsTopLayout);
            return;
        }
        //只处理第一张包邮券
        BaseOrderCouponInfo baseOrderCouponInfo = couponInfos.get(0);
        if (Preconditions.isNullOrEmpty(baseOrderCouponInfo.get_embedded())) {
            return;
        }
        if (Preconditions.isNullOrEmpty(baseOrderCouponInfo.get_embedded().getShopInfo())) {
            return;
        }
        if (!baseOrderCouponInfo.get_embedded().getShopInfo().getId().equals(shopId)) {
            SHelper.gone(cartCollectBillsTopLayout);
            return;
        }
        // The strip appears only when the coupon's free-postage threshold exceeds
        // ConfirmOrderUtils.postageTaxFee. For example, with freePostage "50" above that fee, a
        // shop total of 60 satisfies 60 >= 50 and shows the free-postage text, while a total of 30
        // shows the not-yet-free text.
        if (ConverterUtils.toDouble(baseOrderCouponInfo.getFreePostage()) > ConfirmOrderUtils.postageTaxFee) {
            SHelper.vis(cartCollectBillsTopLayout);
            if (singeShopFullAmount >= ConverterUtils.toDouble(baseOrderCouponInfo.getFreePostage())) { //包邮
                //总价大于邮资，和开启的包邮活动没有关系
                SHelper.gone(cartCollectBillsLayout);
                cartActivityState.setText(mContext.getString(R.string.cart_postage));
                cartActivityCoupon.setText(mContext.getString(R.string.cart_price_full_postage, CharacterUtils.roundByScale(ConverterUtils.toDouble(baseOrderCouponInfo.getFreePostage()))));
            } else { //不包邮
                //总价小于邮资，和开启是否包邮活动有关系
                if (CHECKD_Y.equals(shopInfosBean.getChanged()) && SPELLCARTTYPE_1.equals(shopInfosBean.getCartType())) {
                    SHelper.vis(cartCollectBillsLayout);
                } else {
                    SHelper.gone(cartCollectBillsLayout);
                }
                cartActivityState.setText(mContext.getString(R.string.cart_postage));
                cartTipsBtn.setText(mContext.getString(R.string.spell_cart));
                cartActivityCoupon.setText(mContext.getString(R.string.cart_price_postage, CharacterUtils.roundByScale(ConverterUtils.toDouble(baseOrderCouponInfo.getFreePostage()))));
                // This runs when the task completes, after the synchronous bind, so it replaces
                // any listener that handlePlatformCouponState set on the same view.
                cartCollectBillsLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, SpellGoodsListActivity.class);
                        intent.putExtra("shopId", shopId);
                        mContext.startActivity(intent);
                    }
                });
            }
        } else {
            SHelper.gone(cartCollectBillsTopLayout);
        }
    }

    /**
     * 商铺的优惠活动
     *
     * @param helper
     */
    private void handleShopCouponActivity(BaseViewHolder helper, SpellCartCouponInfo.ResponseShopsBean shopsBean, CartShopInfo shopInfosBean) {
        LinearLayout cartCollectBillsTopLayout = helper.getView(R.id.cart_collect_bills_top_layout);
        TextView cartActivityState = helper.getView(R.id.cart_activity_state_tv);
        TextView cartActivityCoupon = helper.getView(R.id.cart_activity_coupon_tv);
        BaseOrderCouponInfo couponInfo = shopsBean.getCouponInfo();
        if (couponInfo.getCouponType() == COUPONTYPE_1) {//优惠金额
            cartActivityState.setText(mContext.getString(R.string.shop_cart_coupon_amount));
            String couponAmount = couponInfo.getCouponAmount();
            double singeShopFullAmount = ShopCartUtils.calculateSingeShopFullAmount(shopInfosBean);
            // For example, minFullAmount 100 with couponAmount "10" and a shop total of 120 meets
            // 120 >= 100: the threshold text is shown, the 10 is deducted and the state is
            // reported as true. A total of 80 shows the not-met text, and false is passed to both
            // calls.
            if (singeShopFullAmount >= couponInfo.getMinFullAmount()) { //满减
                cartActivityCoupon.setText(mContext.getString(R.string.cart_price_full_amount, CharacterUtils.roundByScale(couponInfo.getMinFullAmount()), CharacterUtils.roundByScale(ConverterUtils.toDouble(couponAmount))));
                ShopCartUtils.calculateSingeShopFullAmount(shopInfosBean, couponAmount, true); //更新商铺优惠金额，减少支付总金额
                mShopCartPresenter.updateSingeShopDiscountState(shopInfosBean.getId(), true);
            } else { //不满减
                cartActivityCoupon.setText(mContext.getString(R.string.cart_price_full_amount_no, CharacterUtils.roundByScale(couponInfo.getMinFullAmount()), CharacterUtils.roundByScale(ConverterUtils.toDouble(couponAmount))));
                ShopCartUtils.calculateSingeShopFullAmount(shopInfosBean, couponAmount, false);
                mShopCartPresenter.updateSingeShopDiscountState(shopInfosBean.getId(), false);
            }
        } else if (couponInfo.getCouponType() == COUPONTYPE_2) { //优惠折扣
            cartActivityState.setText(mContext.getString(R.string.shop_cart_coupon_dis));
            double couponDiscount = ConverterUtils.toDouble(couponInfo.getCouponDiscount());
            double singeShopFullAmount = ShopCartUtils.calculateSingeShopFullAmount(shopInfosBean);
            // Same threshold test as the amount case, but the discount rate is applied through
            // calculateSingeShopDisAmount instead of a fixed deduction.
            if (singeShopFullAmount >= couponInfo.getMinFullAmount()) { //满折
                cartActivityCoupon.setText(mContext.getString(R.string.cart_price_full_dis, CharacterUtils.roundByScale(couponInfo.getMinFullAmount()), CharacterUtils.roundByScale(ConverterUtils.toDouble(couponDiscount))));
                ShopCartUtils.calculateSingeShopDisAmount(shopInfosBean, couponDiscount, true); //更新商铺优惠金额，减少支付总金额
                mShopCartPresenter.updateSingeShopDiscountState(shopInfosBean.getId(), true);
            } else { //不满折
                cartActivityCoupon.setText(mContext.getString(R.string.cart_price_full_dis_no, CharacterUtils.roundByScale(couponInfo.getMinFullAmount()), CharacterUtils.roundByScale(couponDiscount)));
                ShopCartUtils.calculateSingeShopDisAmount(shopInfosBean, couponDiscount, false);
                mShopCartPresenter.updateSingeShopDiscountState(shopInfosBean.getId(), false);
            }
        } else {
            // Coupon types other than 1 and 2 hide the strip, and no amount or discount state is
            // written.
            SHelper.gone(cartCollectBillsTopLayout);
        }
    }

    /**
     * 改变商铺状态
     *
     * @param helper
     * @param position
     */
    private void changeCheck(BaseViewHolder helper, final int position) {
        cartShopCheck = helper.getView(R.id.cart_shop_check);
        // The box is checked when the shop's checked field equals "Y", ignoring case.
        cartShopCheck.setChecked(CHECKD_Y.equalsIgnoreCase(getItem(position).getChecked()) ? true : false);
        cartShopCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requests the opposite of the stored state, using the position captured at bind
                // time. Failures are ignored; on success the new list and that position go to
                // checkShopItemListener.
                mShopCartPresenter.updateShopAllGoodsItemChk(!CHECKD_Y.equalsIgnoreCase(getItem(position).getChecked()), position, getItem(position).getId(), new OnLoadListener<List<CartShopInfo>>() {
                    @Override
                    public void onSuccess(List<CartShopInfo> list) {
                        checkShopItemListener.isCheckShopItem(list, position);
                    }

                    @Override
                    public void onFail(String message, int code) {

                    }
                });
            }
        });
    }

    /**
     * 绑定购物车对应的子商品Adapter
     *
     * @param shopInfosBean
     */
    private void handleBindCartValidItemAdapter(CartShopInfo shopInfosBean, BaseViewHolder helper) {
        // A new layout manager and adapter replace whatever the recycled row's inner list held
        // before.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        cartValidListRv.setLayoutManager(linearLayoutManager);
        validCartItemAdapter = new ValidCartItemAdapter(shopInfosBean.getCartInfos());
        cartValidListRv.setAdapter(validCartItemAdapter);
        validCartItemAdapter.setCheckItemListener(new ValidCartItemAdapter.CheckItemListener() {
            @Override
            public void isCheckItem(int position, boolean isCheckItem) {
                // The shop position is read when the callback fires; -1 means the row is detached,
                // and then no update is sent.
                final int shopPosition = helper.getAdapterPosition();
                if (shopPosition != -1) {
                    mShopCartPresenter.updateGoodsItemChk(position, isCheckItem, shopPosition, shopInfosBean.getId(), new OnLoadListener<List<CartShopInfo>>() {
                        @Override
                        public void onSuccess(List<CartShopInfo> list) {
                            checkShopItemListener.isCheckShopItem(list, shopPosition);
                        }

                        @Override
                        public void onFail(String message, int code) {

                        }
                    });
                }
            }

            @Override
            public void isUpdateCheckItemNum(int actualNum, int cartDetailId) {
                // The item count is updated first, then the cart-wide buy number is recomputed
                // from it.
                mShopCartPresenter.changeRecycleViewItemNum(actualNum, cartDetailId, helper.getAdapterPosition());
                mShopCartPresenter.updateCartShopBuyNum();
            }
        });

        validCartItemAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on cart_item_layout navigate; the tapped item's own cart type, parsed
                // to an int, chooses the page.
                if (view.getId() == R.id.cart_item_layout) {
                    startToCartTypeActivity(view, ConverterUtils.toInt(shopInfosBean.getCartInfos().get(position).getCartType()), position, shopInfosBean);
                }
            }
        });

    }


    /**
     * Receives the shop list returned by the presenter and the affected shop position, so the host
     * can refresh the totals.
     */
    public interface CheckShopItemListener {
        void isCheckShopItem(List<CartShopInfo> shopData, int shopPosition);
    }

    /**
     * 启动Goods不同购类型Activity
     *
     * @param view
     */
    private void startToCartTypeActivity(View view, int cartType, int position, CartShopInfo shopInfosBean) {
        // Type 1 opens goods detail with the item's gsLink, or with a URL built from gsId when the
        // link is empty. Type 2 opens the nearby-shop page for the whole shop. Type 3 opens origin
        // goods detail by gsId. Other types are ignored.
        switch (cartType) {
            case 1://拼单
                if (Preconditions.isNullOrEmpty(shopInfosBean.getCartInfos().get(position).getGsLink())) {
                    RouterCommonUtils.startParameterActivity("/moduleShopping/goodsDetail", "url", "https://api.mall.example/gds/goods-sqrs/" + shopInfosBean.getCartInfos().get(position).getGsId());
                } else {
                    ARouter.getInstance()
                            .build("/moduleShopping/goodsDetail")
                            .withString("url", shopInfosBean.getCartInfos().get(position).getGsLink())
                            .navigation();
                }
                break;
            case 2://附近的店
                Bundle bundle = new Bundle();
                bundle.putString("shopId", "" + shopInfosBean.getId());
                RouterCommonUtils.startParamsActivity("/moduleshoppingguide/NearShopGoodsActivity", bundle);
                break;
            case 3://原创
                RouterCommonUtils.startParameterActivity("/moduleOrigin/OriginGoodsDetailActivity", "goodsId", shopInfosBean.getCartInfos().get(position).getGsId());
                break;
            default:
                break;
        }
    }

    /**
     * Replaces the coupon data and rebinds every row; passing null or an empty list turns off
     * coupon handling in convert.
     */
    public void setSpellData(List<SpellCartCouponInfo.ResponseShopsBean> shopsBeans) {
        spellCartCouponInfo = shopsBeans;
        notifyDataSetChanged();
    }
}
