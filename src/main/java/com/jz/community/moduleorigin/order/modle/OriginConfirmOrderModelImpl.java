/*
 * Builds request bodies for an origin-goods order from a ShopInfo cart and posts them through
 * Retrofit. getShopCouponInfo sends the coupon-eligible lines built by originShopCouponInfos, and
 * getOrderInfo sends the full order built by originOrderInfo. Both wrap the body in JsonBody, tie
 * the call to the activity through HttpRxObservable, run it through RxLoadingWrapper and report to
 * an OnLoadListener. The only shared state is mContext. Both send methods cast it to
 * RxFragmentActivity, and it also supplies the stored user id.
 */
package com.jz.community.moduleorigin.order.modle;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.jz.community.basecomm.bean.baseGoods.GoodInfo;
import com.jz.community.basecomm.bean.baseGoods.ShopInfo;
import com.jz.community.basecomm.bean.baseGoods.ShopListInfo;
import com.jz.community.basecomm.net.body.JsonBody;
import com.jz.community.basecomm.net.retrofit.ApiException;
import com.jz.community.basecomm.net.retrofit.ApiUtils;
import com.jz.community.basecomm.net.retrofit.HttpRxObservable;
import com.jz.community.basecomm.net.retrofit.RxLoadingWrapper;
import com.jz.community.basecomm.net.rxandroid.OnLoadListener;
import com.jz.community.basecomm.utils.BaseSpUtils;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.LoggerUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.widget.orderDialog.info.OrderPayResultBean;
import com.jz.community.basecomm.widget.orderDialog.info.ShopCouponInfo;
import com.jz.community.moduleorigin.order.info.OriginConfirmInfo;
import com.jz.community.moduleorigin.order.info.OriginShopCouponInfo;
import com.jz.community.moduleorigin.order.info.PickUpGoodsTypeEnum;
import com.jz.community.moduleorigin.order.net.OriginConfirmOrderApi;
import com.trello.rxlifecycle2.components.support.RxFragmentActivity;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class OriginConfirmOrderModelImpl{

    /**
     * The Disposable returned by subscribe is discarded, which is why CheckResult is suppressed.
     * The request runs as soon as subscribe is called.
     */
    @SuppressLint("CheckResult")
    public void getShopCouponInfo(ShopInfo shopInfo, final OnLoadListener<ShopCouponInfo> onLoadListener) {

        // Throws ClassCastException here, before any request is made, if mContext is not an
        // RxFragmentActivity.
        Observable<ShopCouponInfo> observable = HttpRxObservable.getObservable((RxFragmentActivity) mContext,
                ApiUtils.getApi(mContext, OriginConfirmOrderApi.class)
                    .submitShopCoupon(new JsonBody(originShopCouponInfos(shopInfo)))
                );

        // The wrapper is built on the same context and wraps the observable before subscription.
        RxLoadingWrapper<ShopCouponInfo> rxLoadingWrapper = new RxLoadingWrapper<>(mContext);
        rxLoadingWrapper.execute(observable).subscribe(new Consumer<ShopCouponInfo>() {
            @Override
            public void accept(ShopCouponInfo shopCouponInfo) throws Exception {
                // A null result ends the call quietly: the listener gets neither onSuccess nor
                // onFail.
                if (shopCouponInfo == null) return;
                onLoadListener.onSuccess(shopCouponInfo);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Converts the throwable into a message and a code for the listener.
                // handleException is called once for each of the two values.
                onLoadListener.onFail(ApiException.handleException(throwable).message, ApiException.handleException(throwable).code);
            }
        });
    }

    /**
     * Set once by the constructor. It is used to create the API, to build the loading wrapper, to
     * read the stored user id and as the lifecycle activity.
     */
    private Context mContext;

    public OriginConfirmOrderModelImpl(Context context) {
        mContext = context;
    }

    /**
     * The arguments are passed in the same order to originOrderInfo, which builds the whole
     * request body before the call is created.
     */
    @SuppressLint("CheckResult")
    public void getOrderInfo(ShopInfo shopInfo, String userNmae, String userMobile, String userIcon, boolean isUseCoupon, String newActivityId, int isAgainOrder, int pickUpGoodsType, String pickupCabinetId, String pickupCabinetDistance, String pickupCabinetName, String pickupCabinetAddress, final OnLoadListener<OrderPayResultBean> onLoadListener){
        // The body is built, and logged, synchronously during this call. An empty shop list
        // therefore throws here rather than reaching onFail.
        Observable<OrderPayResultBean> observable = HttpRxObservable.getObservable((RxFragmentActivity) mContext,
                ApiUtils.getApi(mContext, OriginConfirmOrderApi.class)
                        .submitOirginOrder(new JsonBody(originOrderInfo(shopInfo, userNmae, userMobile,userIcon, isUseCoupon, newActivityId, isAgainOrder, pickUpGoodsType, pickupCabinetId, pickupCabinetDistance, pickupCabinetName, pickupCabinetAddress)))
        );

        RxLoadingWrapper<OrderPayResultBean> rxLoadingWrapper = new RxLoadingWrapper<>(mContext);
        rxLoadingWrapper.execute(observable).subscribe(new Consumer<OrderPayResultBean>() {
            @Override
            public void accept(OrderPayResultBean shopCouponInfo) throws Exception {
                // As with the coupon call, a null result calls neither listener method.
                if (shopCouponInfo == null) return;
                onLoadListener.onSuccess(shopCouponInfo);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                onLoadListener.onFail(ApiException.handleException(throwable).message, ApiException.handleException(throwable).code);
            }
        });

    }

    /**
     * Flattens every shop's goods into coupon query lines, skipping goods whose activityProduct is
     * 1. The unit price is the discount price when it is non-empty, otherwise the regular price.
     * Example: a discount of "9.9" with a price of "12" sends "9.9", and an empty discount sends
     * "12". An empty shop list gives an empty list.
     */
    private List<OriginShopCouponInfo> originShopCouponInfos(ShopInfo shopInfo) {
        List<OriginShopCouponInfo> originShopCouponInfos = new ArrayList<>();
        for (ShopListInfo shopListInfo : shopInfo.getShopList()) {
            for (GoodInfo goodInfo : shopListInfo.getGoodsList()) {
                if (goodInfo.getActivityProduct() != 1) {
                    OriginShopCouponInfo originShopCouponInfo = new OriginShopCouponInfo();
                    originShopCouponInfo.setProductId(goodInfo.getGoodsId());
                    originShopCouponInfo.setProductNumber(goodInfo.getGoodsCount());
                    if (!Preconditions.isNullOrEmpty(goodInfo.getDisCountPrice())) {
                        originShopCouponInfo.setProductPrice(goodInfo.getDisCountPrice());
                    } else {
                        originShopCouponInfo.setProductPrice(goodInfo.getPrice());
                    }
                    originShopCouponInfo.setProductType(goodInfo.getProductType());
                    originShopCouponInfos.add(originShopCouponInfo);
                }
            }
        }
        return originShopCouponInfos;

    }

    /**
     * Requires at least one shop, because get(0) on an empty list throws
     * IndexOutOfBoundsException. For pick-up type 0, the cabinet address, distance and name become
     * empty strings and the cabinet id becomes the supermarket id. Any other type copies the four
     * cabinet arguments as given.
     */
    private OriginConfirmInfo originOrderInfo(ShopInfo shopInfo, String userNmae, String userMobile, String userIcon, boolean isUseCoupon, String newActivityId, int isAgainOrder, int pickUpGoodsType, String pickupCabinetId, String pickupCabinetDistance, String pickupCabinetName, String pickupCabinetAddress) {
        OriginConfirmInfo originConfirmInfo = new OriginConfirmInfo();
        // The stored user id is read and converted once for openId and again for userId.
        originConfirmInfo.setOpenId(ConverterUtils.toString(BaseSpUtils.getInstance().getUserId(mContext)));
        originConfirmInfo.setSupermarketId(shopInfo.getShopList().get(0).getShopId());
        originConfirmInfo.setUserId(ConverterUtils.toString(BaseSpUtils.getInstance().getUserId(mContext)));
        originConfirmInfo.setUserName(userNmae);
        originConfirmInfo.setUserMobile(userMobile);
        originConfirmInfo.setIsAgainOrder(isAgainOrder);
        // An empty or null id leaves newActivityIds null instead of empty.
        if (!TextUtils.isEmpty(newActivityId)){
            originConfirmInfo.setNewActivityIds(newActivityId);
        }
        // 取货方式
        originConfirmInfo.setPickUpGoodsType(pickUpGoodsType);
        // 自提地址
        originConfirmInfo.setPickupCabinetAddress(pickUpGoodsType == PickUpGoodsTypeEnum.PICKUPGOODS_TYPE_0.getPickUpGoodsType() ? "" : pickupCabinetAddress);
        // 自提超市ID
        originConfirmInfo.setPickupCabinetId(pickUpGoodsType == PickUpGoodsTypeEnum.PICKUPGOODS_TYPE_0.getPickUpGoodsType() ? originConfirmInfo.getSupermarketId() : pickupCabinetId);
        // 自提距离
        originConfirmInfo.setPickupCabinetDistance(pickUpGoodsType == PickUpGoodsTypeEnum.PICKUPGOODS_TYPE_0.getPickUpGoodsType() ? "" : pickupCabinetDistance);
        // 自提名称
        originConfirmInfo.setPickupCabinetName(pickUpGoodsType == PickUpGoodsTypeEnum.PICKUPGOODS_TYPE_0.getPickUpGoodsType() ?  "" : pickupCabinetName);

        // Unlike the coupon list, this loop keeps activity products, so the order lists every good
        // in the cart.
        List<OriginConfirmInfo.OrderItemsBean> orderItemsBeans = new ArrayList<>();
        for (ShopListInfo shopListInfo : shopInfo.getShopList()) {
            for (GoodInfo goodInfo : shopListInfo.getGoodsList()) {
                OriginConfirmInfo.OrderItemsBean bean = new OriginConfirmInfo.OrderItemsBean();
                bean.setProductId(goodInfo.getGoodsId());
                bean.setProductNumber(goodInfo.getGoodsCount());
                bean.setProductImage(goodInfo.getGoodsImage());
                bean.setProductName(goodInfo.getGoodsName());
                bean.setProductType(goodInfo.getProductType());
                // The same price choice as the coupon list, with the line total added. Example: a
                // discount of "5" and a count of 3 gives an old value of "5" and a new value of 15
                // converted to text.
                if (!Preconditions.isNullOrEmpty(goodInfo.getDisCountPrice())) {
                    bean.setProductMoneyOld(goodInfo.getDisCountPrice());
                    bean.setProductMoneyNew(ConverterUtils.toString(ConverterUtils.toDouble(goodInfo.getDisCountPrice())*goodInfo.getGoodsCount()));
                } else {
                    bean.setProductMoneyOld(goodInfo.getPrice());
                    bean.setProductMoneyNew(ConverterUtils.toString(ConverterUtils.toDouble(goodInfo.getPrice())*goodInfo.getGoodsCount()));
                }
                // Every line is sent with coupon use off and sale type 2, whatever the good.
                bean.setIsUseCoupon(false);
                bean.setSaleType(2);
                bean.setActivityProduct(goodInfo.getActivityProduct());
                orderItemsBeans.add(bean);
            }
            // Runs once per shop but stores the same list object each time, so the final
            // orderItems holds the goods of every shop.
            originConfirmInfo.setOrderItems(orderItemsBeans);
        }
        // Logs the full request body, including the user name and mobile number.
        LoggerUtils.fLog().i("下单json " + JSON.toJSONString(originConfirmInfo));
        return originConfirmInfo;
    }
}
